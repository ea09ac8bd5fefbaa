package com.melmerix.chenghunjiclient.entity;

/**
 * Holds only the end image URL, filled by reflection.
 */
public class HotelAdEndImg {
    //结束广告页
    private String EndImgUrl;

    public String getEndImgUrl() {
        return EndImgUrl;
    }
}
