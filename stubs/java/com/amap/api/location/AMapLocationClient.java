// Stand-in for the AMap location SDK (com.amap.api.location) AMapLocationClient: only the members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Locates with the platform: the fix is the last known GPS (else network) location, or, when
 * there is none, the next one an enabled provider reports; the address comes from the Geocoder.
 * Results reach the listener on the main thread. With once-location off, fixes keep coming
 * every 2 s until stopLocation.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(location);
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
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            String provider = null;
            for (String p : PROVIDERS) {
                if (last == null) {
                    last = lm.getLastKnownLocation(p);
                }
                if (provider == null && lm.isProviderEnabled(p)) {
                    provider = p;
                }
            }
            if (last != null) {
                final Location fix = last;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
            }
            if (provider != null && (last == null || !option.isOnceLocation())) {
                if (option.isOnceLocation()) {
                    lm.requestSingleUpdate(provider, fixListener, Looper.getMainLooper());
                } else {
                    lm.requestLocationUpdates(provider, 2000, 0, fixListener, Looper.getMainLooper());
                }
            } else if (last == null) {
                post(new AMapLocation(13, "定位失败：没有可用的定位来源（GPS 与网络定位均未开启）"));
            }
        } catch (SecurityException e) {
            post(new AMapLocation(12, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The one Geocoder that the clients of this application use (renewed when the application
     * context changes); tests give it results through Robolectric's ShadowGeocoder.
     */
    public static Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    /** Adds the address to the fix and hands it to the listener. */
    private void deliver(Location location) {
        AMapLocation result = new AMapLocation(location);
        try {
            List<Address> addresses = getGeocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                result.setAddress(addresses.get(0));
            }
        } catch (IOException | IllegalArgumentException e) {
            // 没有地址：各部分保持空字符串
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private void post(final AMapLocation result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }
}
