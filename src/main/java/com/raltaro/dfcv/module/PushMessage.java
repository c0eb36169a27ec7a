/*
 * Holds a push message's type, URL and content; each starts null.
 */
package com.raltaro.dfcv.module;

public class PushMessage extends BaseModel {
    public String messageType = null;
    public String messageUrl = null;
    public String messageContent = null;
}
