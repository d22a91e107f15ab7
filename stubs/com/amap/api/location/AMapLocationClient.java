// Stand-in for the AMap location SDK (com.amap.api.location): a location device without a real fix.
// startLocation delivers one location to the listener on the main thread, taken from a settable
// default: setDefaultLocation(lat, lng) if called, else the system properties "amap.latitude" and
// "amap.longitude", else 39.9042, 116.4074. setDefaultLocation(Double.NaN, Double.NaN) makes it
// answer a failed fix (error code 12) instead.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final double FALLBACK_LATITUDE = 39.9042;
    private static final double FALLBACK_LONGITUDE = 116.4074;

    private static volatile Double defaultLatitude;
    private static volatile Double defaultLongitude;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private Runnable pending;

    /** Test hook: the location every client delivers from now on (NaN = no fix). */
    public static void setDefaultLocation(double latitude, double longitude) {
        defaultLatitude = latitude;
        defaultLongitude = longitude;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocationListener l = listener;
        if (l == null) {
            return;
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                l.onLocationChanged(currentLocation());
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        double lat = defaultLatitude != null ? defaultLatitude : property("amap.latitude", FALLBACK_LATITUDE);
        double lng = defaultLongitude != null ? defaultLongitude : property("amap.longitude", FALLBACK_LONGITUDE);
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            location.setErrorCode(12);
            location.setErrorInfo("no location available");
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(30f);
        location.setLocationType(5);
        return location;
    }

    private static double property(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return Double.parseDouble(value.trim());
    }
}
