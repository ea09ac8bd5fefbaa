/*
 * Holds one lowercase img string behind a getter; nothing here assigns it.
 */
package com.melmerix.chenghunjiclient.entity;

public class CaigoujieImgBean {
    private String img;

    public String getImg() {
        return img;
    }
}
