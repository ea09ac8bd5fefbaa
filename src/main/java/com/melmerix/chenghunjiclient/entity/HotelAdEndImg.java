/*
 * Holds the closing ad image URL behind a single getter, with no setter.
 */
package com.melmerix.chenghunjiclient.entity;

public class HotelAdEndImg {
    //结束广告页
    private String EndImgUrl;

    public String getEndImgUrl() {
        return EndImgUrl;
    }
}
