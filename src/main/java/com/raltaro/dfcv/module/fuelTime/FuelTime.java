/*
 * One read-only fuel record: start and end time, driving time in hours, distance in km, fuel used
 * in litres, and litres per 100 km.
 */
package com.raltaro.dfcv.module.fuelTime;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一条油耗记录: 起止时间, 时长(h), 里程(km), 油耗(L), 百公里油耗(L)
 */
public class FuelTime extends BaseModel {
    private String routeTripId;
    private String startTime;
    private String endTime;
    private double totalDriverTime;
    private double totalMile;
    private double totalGasoline;
    /**
     * For example, 30 L over 200 km corresponds to 15 L per 100 km.
     */
    private double hundredGasoline;

    public String getRouteTripId() { return routeTripId; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public double getTotalDriverTime() { return totalDriverTime; }
    public double getTotalMile() { return totalMile; }
    public double getTotalGasoline() { return totalGasoline; }
    public double getHundredGasoline() { return hundredGasoline; }
}
