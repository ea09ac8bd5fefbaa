/*
 * Pairs an image id with its URL; there is no setter or constructor, so both stay null unless
 * filled reflectively.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class ImgBean implements Serializable {
    private String ImgId;
    private String ImgUrl;

    public String getImgId() {
        return ImgId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
