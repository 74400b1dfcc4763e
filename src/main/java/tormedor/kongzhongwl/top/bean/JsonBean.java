/*
 * Read-only tree of a province name, its CityBean list and each city's area names;
 * getPickerViewText lets a picker show the province name.
 */
package tormedor.kongzhongwl.top.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份 (assets/province.json): 省 - 市 - 区
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Returns the field city under a different name; null when absent.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
