/*
 * Response wrapper whose data holds the scores and indicators for a trip or time range, plus code
 * and codeMsg status fields.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 行程或时间段的评分和指标
 */
public class BaseTimeScopeIndicatorsModel extends BaseModel {
    private String code;
    private String codeMsg;
    private TimeScopeIndicatorsModel data;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public TimeScopeIndicatorsModel getData() { return data; }
}
