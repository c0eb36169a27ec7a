/*
 * Response wrapper whose data carries the fleet's average score, with code and codeMsg describing
 * the request status.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 车队平均评分
 */
public class BaseBehavioralTendencyTeamModel extends BaseModel {
    private String code;
    private String codeMsg;
    private BehavioralTendencyTeamModel data;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public BehavioralTendencyTeamModel getData() { return data; }
}
