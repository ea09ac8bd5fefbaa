/*
 * Holds a single Img string, exposed by a getter and never assigned here.
 */
package com.melmerix.chenghunjiclient.entity;

public class HomeFuliBean {
    private String Img;

    public String getImg() {
        return Img;
    }
}
