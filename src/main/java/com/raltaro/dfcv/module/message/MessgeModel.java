/*
 * One message as shown in a MessageAdapter row: title, time text and content, plus a numeric id.
 */
package com.raltaro.dfcv.module.message;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一条消息: id, 标题, 内容, 时间
 */
public class MessgeModel extends BaseModel {
    private int id;
    private String title;
    private String content;
    private String time;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getTime() { return time; }
}
