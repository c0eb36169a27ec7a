/*
 * Wraps the driving Score of one trip.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 行驶评分
 */
public class TripScore extends BaseModel {
    private Score score;

    public Score getScore() { return score; }
}
