/*
 * Response for the invite activity: a ResultCode, the activity ID and grade, two invite counts and
 * the user's invite code. It has no constructor or setters, so values arrive from outside and are
 * read through getters.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 邀请有礼活动信息：邀请码和邀请人数
 */
public class ActivityInfoData {
    private ResultCode Message;
    private int ActivityID;
    private int Grade;
    //邀请下载人数
    private int InvitedNumber;
    //邀请婚礼人数
    private int WeddingNumber;
    //邀请码
    private String YQCode;

    public ResultCode getMessage() {
        return Message;
    }

    public int getActivityID() {
        return ActivityID;
    }

    public int getGrade() {
        return Grade;
    }

    public int getInvitedNumber() {
        return InvitedNumber;
    }

    public int getWeddingNumber() {
        return WeddingNumber;
    }

    public String getYQCode() {
        return YQCode;
    }
}
