/*
 * Speed-band fuel record. speedpair packs one band per ";" group, each group holding
 * comma-separated fields, and three totals follow for time, fuel and distance.
 */
package com.raltaro.dfcv.module.fuelTime;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 车速工况记录: speedpair 为 "速度区间,频次,时长ms,里程km,油耗L" 以 ";" 连接; 总时长(ms), 总油耗(L), 总里程(km)
 */
public class FuelWorkConditionSpeed extends BaseModel {
    /**
     * For example, the group "3,2,60000,1.5,0.4" stands for band 3, seen twice, lasting 60000 ms
     * over 1.5 km and using 0.4 L.
     */
    private String speedpair;
    private int totaltime;
    private double totalfuel;
    private double totalmile;

    public String getSpeedpair() { return speedpair; }
    public int getTotaltime() { return totaltime; }
    public double getTotalfuel() { return totalfuel; }
    public double getTotalmile() { return totalmile; }
}
