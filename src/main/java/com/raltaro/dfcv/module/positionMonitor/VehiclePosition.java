/*
 * Latest vehicle position reply: status code and message, coordinates as digit strings, a
 * comma-joined state text, and speed as an int.
 */
package com.raltaro.dfcv.module.positionMonitor;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 车辆最新位置: 经纬度为去掉小数点的数字串, 状态形如 "停车,ACC关"
 */
public class VehiclePosition extends BaseModel {
    private String code;
    private String codeMsg;
    /**
     * The decimal point has to be put back before these are used as coordinates, and this class
     * does not define the scale.
     */
    private String lat;
    private String lon;
    private String state;
    private int speed;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public String getLat() { return lat; }
    public String getLon() { return lon; }
    public String getState() { return state; }
    public int getSpeed() { return speed; }
}
