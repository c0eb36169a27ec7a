/*
 * Reply listing the vehicles bound to the user, with code as the status and one VehicleDtos per
 * vehicle.
 */
package com.raltaro.dfcv.module.vehicle;

import com.raltaro.dfcv.module.BaseModel;
import com.raltaro.dfcv.module.user.VehicleDtos;

import java.util.List;

/**
 * 绑定车辆列表
 */
public class BaseVehicleModel extends BaseModel {
    private String code;
    private List<VehicleDtos> list;

    public String getCode() { return code; }
    public List<VehicleDtos> getList() { return list; }
}
