/*
 * Two-value request, type and user ID, fixed by its constructor; Type is a String even though its
 * listed values are numbers.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 获取活动信息：Type 1 邀请有礼页，2 领取奖品
 */
public class GetPrizeBean {
    private String Type;
    private long UserID;

    public GetPrizeBean(String type, long userID) {
        Type = type;
        UserID = userID;
    }
}
