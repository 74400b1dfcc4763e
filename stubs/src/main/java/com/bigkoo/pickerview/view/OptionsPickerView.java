// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three linked wheels (the second and third
// follow the one before); confirm hands the three positions to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1, wheel2, wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> fillSecond());
        wheel2.setOnItemSelectedListener(index -> fillThird());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        int i1 = wheel1.getCurrentItem();
        if (options2Items != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(i1 < options2Items.size() ? options2Items.get(i1) : null));
            // The second wheel always goes back to its first item here, whereas the library by
            // default keeps the second wheel's position, cut down to the new list's last index,
            // when the first wheel moves.
            wheel2.setCurrentItem(0);
        }
        fillThird();
    }

    private void fillThird() {
        int i1 = wheel1.getCurrentItem(), i2 = wheel2.getCurrentItem();
        if (options3Items != null) {
            List<List<T>> third = i1 < options3Items.size() ? options3Items.get(i1) : null;
            wheel3.setAdapter(new ArrayWheelAdapter<>(third != null && i2 < third.size() ? third.get(i2) : null));
            wheel3.setCurrentItem(0);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
