/*
 * Read-only, Serializable holder that pairs a ResultCode status with a GetInviteBean list and an
 * int TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的邀请码
 */
public class ResultGetInvite implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }
    public int getTotalCount() {
        return TotalCount;
    }
    public List<GetInviteBean> getData() {
        return Data;
    }

    private ResultCode Message;

    /**
     * Kept apart from Data, and reads 0 when unset.
     */
    private int TotalCount;

    private List<GetInviteBean> Data;
}
