/*
 * One point of a score trend: the date of the day, week or month it covers, and the score for that
 * period.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一天（或一周、一月）的评分，time 为 yyyy-MM-dd
 */
public class BehavioralTendencyScoreInfo extends BaseModel {
    private String time;
    private BehavioralTendencyScore score;

    public String getTime() { return time; }
    public BehavioralTendencyScore getScore() { return score; }
}
