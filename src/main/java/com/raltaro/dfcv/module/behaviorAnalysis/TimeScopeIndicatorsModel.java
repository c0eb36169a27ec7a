/*
 * Bundles a TripScore and an Indicators object for one time range; both start null and are set
 * independently, so either may be absent.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 某一时间段的行驶评分和行驶记录指标
 */
public class TimeScopeIndicatorsModel extends BaseModel {
    private TripScore tripScore; //行驶评分
    private Indicators indicators; //行驶记录指标

    public TripScore getTripScore() {
        return tripScore;
    }

    public void setTripScore(TripScore tripScore) {
        this.tripScore = tripScore;
    }

    public Indicators getIndicators() {
        return indicators;
    }

    public void setIndicators(Indicators indicators) {
        this.indicators = indicators;
    }

}
