/*
 * Serializable, getter-only pair of an image path and an Id string.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class AreaImgBean implements Serializable {
    //图片路径
    private String Image;

    private String Id;

    public String getImage() {
        return Image;
    }

    public String getId() {
        return Id;
    }
}
