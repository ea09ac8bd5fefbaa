/*
 * Read-only holder for a ResultCode status plus header values: cart count, quota, usage flag,
 * rules text and head image.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 商品列表头
 */

public class ResultGetGoodListHead {
    public int getCarCount() {
        return CarCount;
    }

    public ResultCode getMessage() {
        return Message;
    }

    public String getQuota() {
        return Quota;
    }

    public int getIsUse() {
        return IsUse;
    }

    public String getRulesActivity() {
        return RulesActivity;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    private ResultCode Message;

    private int CarCount;//购物车数量
    private String Quota;//规则额度
    /**
     * This flag is an int, not a boolean; an unset value reads 0.
     */
    private int IsUse;//是否可以使用规则
    private String RulesActivity;
    private String HeadImg;


}
