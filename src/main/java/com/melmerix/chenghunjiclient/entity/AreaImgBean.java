package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * Only reflection fills these fields. Serializing this bean writes both Strings.
 */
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
