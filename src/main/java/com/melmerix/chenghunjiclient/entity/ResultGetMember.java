/*
 * Read-only holder that pairs a ResultCode status with a list of MemberBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取公司成员
 */
public class ResultGetMember {
    public ResultCode getMessage() {
        return Message;
    }

    public List<MemberBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<MemberBean> Data;
}
