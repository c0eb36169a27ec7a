/*
 * Status reply used for both the clock-in state query and the clock-in action, with code and
 * codeMsg only.
 */
package com.raltaro.dfcv.module.signTime;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 打卡状态 / 打卡结果
 */
public class SignStateModel extends BaseModel {
    private String code;
    private String codeMsg;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
}
