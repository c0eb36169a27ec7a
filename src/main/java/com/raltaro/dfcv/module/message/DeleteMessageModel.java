/*
 * Status reply for deleting one message or clearing them all, with only code and codeMsg.
 */
package com.raltaro.dfcv.module.message;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 删除/清空消息的结果
 */
public class DeleteMessageModel extends BaseModel {
    private String code;
    private String codeMsg;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
}
