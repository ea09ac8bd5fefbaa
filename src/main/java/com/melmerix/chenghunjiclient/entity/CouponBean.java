/*
 * Getter-only triple of a coupon id, its link and an ad image URL, all strings with no setters.
 */
package com.melmerix.chenghunjiclient.entity;

public class CouponBean {
    //卡券ID
    private String DiscountID;
    //卡券链接
    private String DiscountURL;
    //广告页图
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getDiscountID() {
        return DiscountID;
    }

    public String getDiscountURL() {
        return DiscountURL;
    }
}
