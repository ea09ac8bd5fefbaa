/*
 * Invited-weddings response: a result code, an overall TotalCount, and per-day groups of
 * invitations in Data.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我邀请的婚礼，按日期分组
 */
public class ResultGetMyInvite {
    private ResultCode Message;
    /**
     * This count covers all groups and is not the size of Data.
     */
    private int TotalCount;
    private List<MyInviteDayBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<MyInviteDayBean> getData() {
        return Data;
    }
}
