/*
 * Reply to a road report. Unlike most replies here, its code is an int.
 */
package com.raltaro.dfcv.module.roadCondition;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 路况上报结果 (code 为数字, 0 成功)
 */
public class AccidentModel extends BaseModel {
    private int code;
    private String codeMsg;

    public int getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
}
