/*
 * Carries a status plus draw timing and eligibility: a next-draw interval, two int eligibility
 * flags, an activity end time and a participation interval.
 */
package com.melmerix.chenghunjiclient.entity;

public class ResultGetBoomInfo {
    private ResultCode Message;
    /**
     * NextTime is a string while ReceiveTimeinterval is an int, so a value such as "90" must be
     * parsed before it is used in timing.
     */
    private String NextTime;//下次抽奖时间间隔，秒
    /**
     * Both flags default to 0, the no-eligibility value, when unset.
     */
    private int Qualification;//是否有抽奖资格(0:否，1:是)（距离上次抽奖时间 > 服务器参数规定的时间分钟数）
    private int LotteryQualification;// 抽奖资格（1:存在（上次抽奖时间< 当前抽奖时间表中最晚的时间），0:不存在）
    private String ActivityEndTime;// 活动结束时间
    private int ReceiveTimeinterval;// 活动参与间隔

    public ResultCode getMessage() {
        return Message;
    }

    public String getNextTime() {
        return NextTime;
    }

    public int getQualification() {
        return Qualification;
    }

    public int getLotteryQualification() {
        return LotteryQualification;
    }

    public String getActivityEndTime() {
        return ActivityEndTime;
    }

    public int getReceiveTimeinterval() {
        return ReceiveTimeinterval;
    }
}
