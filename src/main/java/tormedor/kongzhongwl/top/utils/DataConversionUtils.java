/*
 * Converts between AMap location types: a PoiItem becomes an AMapLocation, and an AMapLocation or
 * a reverse-geocode result becomes a PoiItem. Each method returns null for null input and also
 * when any step throws, after printing the stack trace, so callers must expect null in both cases.
 * When a PoiItem is built, its title falls back through several names to the placeholder "[位置]",
 * so it is never empty.
 */
package tormedor.kongzhongwl.top.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {
    /**
     * @param poiItem 模型转换
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        if (poiItem != null) {
            try {
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                // The province, city, district and snippet are joined with no separator, for
                // example "Guangdong" + "Shenzhen" + "Nanshan" + "Keyuan Road" gives
                // "GuangdongShenzhenNanshanKeyuan Road"; a null part is appended as the text
                // "null".
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // A PoiItem without a LatLonPoint throws here, and the catch turns that into a
                // null result.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                // The POI's business area is stored as the street, and changeToPoiItem maps the
                // street back to the business area.
                aMapLocation.setStreet(poiItem.getBusinessArea());
                return aMapLocation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * @param aMapLocation 模型转换
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // The title is the first non-empty of description, POI name and street, else
                // "[位置]"; for example an empty description and a POI name of "Station" give
                // "Station".
                String poiName = aMapLocation.getDescription();
                if (TextUtils.isEmpty(poiName)) {
                    poiName = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = "[位置]";
                }
                // The building id becomes the PoiItem id and the full address becomes its snippet.
                PoiItem poiItem = new PoiItem(aMapLocation.getBuildingId(), new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), poiName, aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * @param regeocodeResult 模型转换
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {
        if (regeocodeResult != null) {
            try {
                // Same fallback chain as above, but over building, neighbourhood and township.
                String poiName = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(poiName)) {
                    poiName = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = "[位置]";
                }
                // The id is the building name even when the title fell back to another field, and
                // the point is the one sent in the reverse-geocode query, not one taken from the
                // address.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(), regeocodeResult.getRegeocodeQuery().getPoint(), poiName, regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // The first business area is used when the list has one.
                if (!regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty()) {
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
