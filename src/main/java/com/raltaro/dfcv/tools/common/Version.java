/*
 * Holds the app's version string as one constant.
 */
package com.raltaro.dfcv.tools.common;

public class Version {

    /**
     * 版本号
     */
    public static final String VERINFO = "DFCV_ANDROID_V1.0.0";
}
