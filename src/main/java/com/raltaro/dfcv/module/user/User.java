/*
 * Logged-in user reply. It has the status code and message, a uid and token for the session, and
 * the user's name, company and phone.
 */
package com.raltaro.dfcv.module.user;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 登录用户
 */
public class User extends BaseModel {
    private String code;
    private String codeMsg;
    private String uid;
    private String token;
    private String trueName;
    private String company;
    private String phone;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public String getUid() { return uid; }
    public String getToken() { return token; }
    public String getTrueName() { return trueName; }
    public String getCompany() { return company; }
    public String getPhone() { return phone; }
}
