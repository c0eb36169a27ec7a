/*
 * Holds shared constants: the name of the system preferences file and the storage root, which is
 * the external storage path when the SD card is usable and the app's data directory path
 * otherwise.
 */
package com.raltaro.dfcv.tools.common;

import android.os.Environment;

import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;

public class Constant {

    /**
     * SharedPreferences
     */
    public static final String PREFSSYS_NAME = "PrefsSys";


    /**
     * 存储路径
     */
    public static final String SYS_DIR = File.separator + "data" + File.separator + "data" + File.separator + "com.raltaro.dfcv";
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getPath();
    /**
     * Must stay declared after SYS_DIR and SDCARD_DIR, because static fields are set in textual
     * order and neither is a compile-time constant, so getRootDir would read null if this came
     * first.
     */
    public static final String ROOT_DIR = getRootDir();


    /**
     * 判断SDcard是否可用, 可用时使用SD卡目录, 否则使用应用数据目录
     */
    private static final String getRootDir() {
        return SDCardUtils.isSDCardEnableByEnvironment() ? SDCARD_DIR
                : SYS_DIR;
    }

}
