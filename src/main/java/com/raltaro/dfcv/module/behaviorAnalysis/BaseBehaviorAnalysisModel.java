/*
 * Response wrapper for a trip list. code and codeMsg report the request outcome, and data holds
 * one BehaviorAnalysisModel per trip.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 时间段内的行程列表
 */
public class BaseBehaviorAnalysisModel extends BaseModel {
    private String code;
    private String codeMsg;
    private List<BehaviorAnalysisModel> data;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public List<BehaviorAnalysisModel> getData() { return data; }
}
