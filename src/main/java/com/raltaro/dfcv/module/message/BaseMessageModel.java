/*
 * Response carrying the message list. code gives the status, and list holds the MessgeModel
 * entries that MessageAdapter displays.
 */
package com.raltaro.dfcv.module.message;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 消息列表
 */
public class BaseMessageModel extends BaseModel {
    private String code;
    private String codeMsg;
    private List<MessgeModel> list;

    public String getCode() { return code; }
    public List<MessgeModel> getList() { return list; }
}
