/*
 * Holds the opening ad image URL behind a single getter, with no setter.
 */
package com.melmerix.chenghunjiclient.entity;

public class HotelAdImg {
    //开始广告页
    private String StartImgUrl;

    public String getStartImgUrl() {
        return StartImgUrl;
    }
}
