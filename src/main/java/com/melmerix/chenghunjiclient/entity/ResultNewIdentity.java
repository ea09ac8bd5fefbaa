/*
 * Read-only holder that pairs a ResultCode status with a list of NewIdentityBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取新身份相关
 */
public class ResultNewIdentity {
    private ResultCode Message;
    private List<NewIdentityBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public List<NewIdentityBean> getData() {
        return Data;
    }

}
