/*
 * One bound vehicle with its plate number, VIN and vehicle id, all held as strings.
 */
package com.raltaro.dfcv.module.user;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 车辆信息: 车牌号, 车架号, 车辆id
 */
public class VehicleDtos extends BaseModel {
    private String lpn;
    private String vin;
    private String vid;

    public String getLpn() { return lpn; }
    public String getVin() { return vin; }
    public String getVid() { return vid; }
}
