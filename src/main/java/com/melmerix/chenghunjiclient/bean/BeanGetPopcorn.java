/*
 * Pairs a user ID with a pickup-point shop ID. Both strings are stored as passed, nulls included.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetPopcorn {
    /**
     * 用户唯一标识ID
     * 提货点唯一标识ID
     */
    private String UserId;
    private String ShopId;
    public BeanGetPopcorn(String UserId,String ShopId){
        this.UserId=UserId;
        this.ShopId=ShopId;
    }
}
