/*
 * Track of one fuel record. code and codeMsg give the status, and data holds the latitudes and
 * longitudes as two parallel comma-separated strings.
 */
package com.raltaro.dfcv.module.fuelTime;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一条油耗记录的轨迹; data 为 null 表示没有轨迹
 */
public class FuleTimeRoute extends BaseModel {
    private String code;
    private String codeMsg;
    private Route data;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public Route getData() { return data; }

    /** 纬度、经度: 逗号分隔, 个数相同 */
    public static class Route extends BaseModel {
        private String lat;
        private String lon;

        /**
         * The i-th value here pairs with the i-th value of lon to form one track point.
         */
        public String getLat() { return lat; }
        public String getLon() { return lon; }
    }
}
