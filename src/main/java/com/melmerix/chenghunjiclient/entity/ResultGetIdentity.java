/*
 * Read-only holder that pairs a ResultCode status with a list of IdentityBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取所有身份相关
 */
public  class ResultGetIdentity {
    private ResultCode Message;
    private List<IdentityBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<IdentityBean> getData() {
        return Data;
    }


}
