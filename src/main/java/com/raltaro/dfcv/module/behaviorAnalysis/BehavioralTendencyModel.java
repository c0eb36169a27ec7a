/*
 * Pairs a list of BehavioralTendencyScoreInfo entries with one BehavioralTendencyVehicleInfo; both
 * start null, so callers must null-check before reading.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

public class BehavioralTendencyModel extends BaseModel {
    private List<BehavioralTendencyScoreInfo> scoreInfo;
    private BehavioralTendencyVehicleInfo vehicleInfo;


    public List<BehavioralTendencyScoreInfo> getScoreInfo() {
        return scoreInfo;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getScoreInfo.
     */
    public void setScoreInfo(List<BehavioralTendencyScoreInfo> scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public BehavioralTendencyVehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(BehavioralTendencyVehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
