// Stand-in for the AMap location SDK (com.amap.api.location) AMapLocationClientOption: only the members the app calls.
package com.amap.api.location;

/**
 * How the client locates: the mode, and whether it stops after the first result.
 */
public class AMapLocationClientOption {

    /** Location modes; Hight_Accuracy (the library's spelling) uses GPS and the network. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation = false;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
