package com.melmerix.chenghunjiclient.entity;

/**
 * One image String filled only by reflection.
 */
public class HomeFuliBean {
    private String Img;

    public String getImg() {
        return Img;
    }
}
