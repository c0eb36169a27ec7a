/*
 * Result of a password change. success tells whether it worked, and errMsg describes a failure.
 */
package com.raltaro.dfcv.module.entities;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 修改密码结果: success + errMsg
 */
public class ChangePwd extends BaseModel {
    private boolean success;
    private String errMsg;

    public boolean isSuccess() { return success; }
    public String getErrMsg() { return errMsg; }
}
