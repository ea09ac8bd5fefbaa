package com.melmerix.chenghunjiclient.entity;

/**
 * Holds only the start image URL, filled by reflection.
 */
public class HotelAdImg {
    //开始广告页
    private String StartImgUrl;

    public String getStartImgUrl() {
        return StartImgUrl;
    }
}
