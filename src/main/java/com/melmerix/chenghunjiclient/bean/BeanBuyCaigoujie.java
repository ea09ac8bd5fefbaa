/*
 * Ticket purchase request; all four values, the ticket count included, are strings copied as
 * given, so the caller formats Count itself.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanBuyCaigoujie {
    /**
     * UserId	string	用户ID
     * PayType	string	支付方式 0微信
     * Count	string	门票张数
     * Id	string	活动区域ID
     */
    private String UserId;
    private String PayType;
    private String Count;
    private String Id;

    public BeanBuyCaigoujie(String UserId, String PayType, String Count, String Id) {
        this.UserId = UserId;
        this.PayType = PayType;
        this.Count = Count;
        this.Id = Id;
    }
}
