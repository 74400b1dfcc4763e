/*
 * Process-wide singleton that reads one GPS fix from the platform LocationManager and hands it to
 * a listener as an AMapLocation. Each setChangeListener call stores the listener and asks for a
 * single GPS update, delivered on the main looper. onLocationChanged wraps the Location, marks it
 * as a GPS fix, clears the stored listener and calls it once.
 */
package tormedor.kongzhongwl.top.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;

/**
 * 定位工具: one GPS fix from the device's LocationManager per setChangeListener call, handed on as
 * an AMapLocation. (AMap's own client needs its API key and its servers, so the device is read here.)
 */
public class LocationUtils implements LocationListener {

    /**
     * Built from the application context, so the singleton never holds an Activity.
     */
    private static LocationUtils instance;
    private final LocationManager locationManager;
    /**
     * Only the latest listener is kept. If setChangeListener is called again before a fix arrives,
     * the earlier listener is replaced and never called.
     */
    private onLocationChangeListener changeListener;

    public interface onLocationChangeListener {
        void getLastKnownLocation(AMapLocation location);
    }

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setChangeListener(onLocationChangeListener listener) {
        changeListener = listener;
        try {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.e("定位失败: " + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        AMapLocation aMapLocation = new AMapLocation(location);
        aMapLocation.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        // The listener is taken and cleared before it is called, so the callback can call
        // setChangeListener again without its new listener being wiped afterwards.
        onLocationChangeListener listener = changeListener;
        changeListener = null;
        if (listener != null) {
            listener.getLastKnownLocation(aMapLocation);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
