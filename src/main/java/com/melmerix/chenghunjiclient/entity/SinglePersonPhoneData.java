/*
 * Read-only holder for a ResultCode status and one SinglePersonPhone string, which is null until
 * set from outside.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 获取电话返回实体
 */
public class SinglePersonPhoneData {
    public ResultCode getMessage() {
        return Message;
    }

    public String getSinglePersonPhone() {
        return SinglePersonPhone;
    }

    private ResultCode Message;
    private String SinglePersonPhone;//电话号码


}
