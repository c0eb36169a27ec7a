/*
 * Response wrapper whose data carries the driver's score trend, beside the code and codeMsg status
 * fields.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 驾驶员的评分趋势
 */
public class BaseBehavioralTendencyModel extends BaseModel {
    private String code;
    private String codeMsg;
    private BehavioralTendencyModel data;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public BehavioralTendencyModel getData() { return data; }
}
