/*
 * Serializable record of one supplier activity: title, cover image and creation time, with the
 * time kept as an unparsed string.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * 商家的一个活动
 */
public class SupAdBean implements Serializable {
    private String Title;
    private String CoverMap;
    private String CreateTime;

    public String getTitle() {
        return Title;
    }

    public String getCoverMap() {
        return CoverMap;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
