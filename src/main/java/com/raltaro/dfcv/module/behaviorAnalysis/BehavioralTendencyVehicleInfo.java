/*
 * Wraps a single vehicle number string for behavioural tendency results; it is null until set.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

public class BehavioralTendencyVehicleInfo extends BaseModel {
    private String  vehicleNum;

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
