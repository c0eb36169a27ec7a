// Stand-in for the AMap location SDK (com.amap.api.location) AMapLocationListener: only the members the app calls.
package com.amap.api.location;

/**
 * Told each location result (a fix or an error), on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
