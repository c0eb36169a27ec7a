/*
 * Builds every server endpoint URL once, when the class is first initialised, by putting fixed
 * paths after a base address read from a system property. It also offers a helper that reads the
 * app's version name from the package manager. Callers such as XutilsHttp pass these strings as
 * their url argument. Because the constants are static finals, a change to the property after the
 * class loads is never seen.
 */
package com.raltaro.dfcv.network.http;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 接口地址. The server address is a setting: the system property "dfcv.server"
 * (default http://127.0.0.1:8090), read once; the violation API key is "dfcv.juhe.key".
 */
public class HttpConstants {

    public static final String SERVER = System.getProperty("dfcv.server", "http://127.0.0.1:8090");
    public static final String JUHE_KEY = System.getProperty("dfcv.juhe.key", "local");

    public static final String LOGIN = SERVER + "/api/login";
    public static final String VEHICLE = SERVER + "/api/vehicle";
    public static final String CHANGE_PWD = SERVER + "/api/changePwd";
    public static final String GET_LOCATION = SERVER + "/api/location";
    public static final String FULE_SPEED = SERVER + "/api/fuelSpeed";
    public static final String FULE_TIME = SERVER + "/api/fuelTime";
    public static final String FULE_TIME_DETAIL = SERVER + "/api/fuelTimeDetail";
    public static final String GET_TRIPS_BY_TIME_SCOPE = SERVER + "/api/trips";
    public static final String INDICATORS = SERVER + "/api/indicators";
    public static final String DET_TIME_SCOPE_INDICATORS = SERVER + "/api/timeScopeIndicators";
    public static final String TRIP_SCORE = SERVER + "/api/tripScore";
    public static final String TEAM_SCORE = SERVER + "/api/teamScore";
    public static final String ROAD_CONDITION = SERVER + "/api/roadCondition";
    public static final String GET_SIGN_STATE = SERVER + "/api/signState";
    public static final String SIGH_DRIVE = SERVER + "/api/signDrive";
    public static final String SIGN_NO_DRIVE = SERVER + "/api/signNoDrive";
    public static final String GET_MESSAGE = SERVER + "/api/message";
    public static final String CLEAR_MESSAGE = SERVER + "/api/clearMessage";
    /**
     * The violation endpoints sit under /wz rather than /api, but they still use the same base
     * address.
     */
    public static final String VIOLATION_PROVINCE = SERVER + "/wz/citys";
    public static final String VIOLATION_QUERY = SERVER + "/wz/query";

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        // Asks the package manager about this app's own package. If the name cannot be found, the
        // checked exception is caught and an empty string is returned instead of throwing.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
