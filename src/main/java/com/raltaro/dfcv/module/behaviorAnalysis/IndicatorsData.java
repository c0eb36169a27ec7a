/*
 * One driving indicator with its numeric id, display name, raw value and the score derived for it.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一项指标：名称、数值（次数或分钟）和得分
 */
public class IndicatorsData extends BaseModel {
    private int indicatorId;
    private String indicatorName;
    private int value;
    private float score;

    /**
     * The constructor takes the score first, then id, name and value, which differs from the field
     * order.
     */
    public IndicatorsData(float score, int indicatorId, String indicatorName, int value) {
        this.score = score;
        this.indicatorId = indicatorId;
        this.indicatorName = indicatorName;
        this.value = value;
    }

    public int getIndicatorId() { return indicatorId; }
    public String getIndicatorName() { return indicatorName; }
    public int getValue() { return value; }
    public float getScore() { return score; }
}
