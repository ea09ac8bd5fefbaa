/*
 * Request values for claiming a prize, set once by the constructor and never changed. UserID is a
 * long and Money an int, while every other identifier, including Type, stays a string.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 领取奖品
 */
public class BeanAddPrize {
    private String Type;
    private long UserID;
    private String ActivityID;
    private String DeliveryAddressID;
    private String OrderID;
    private int Money;
    //兑换码
    private String RedeemCode;

    public BeanAddPrize(String type, long userID, String activityID, String deliveryAddressID, String orderID, int money, String redeemCode) {
        Type = type;
        UserID = userID;
        ActivityID = activityID;
        DeliveryAddressID = deliveryAddressID;
        OrderID = orderID;
        Money = money;
        RedeemCode = redeemCode;
    }
}
