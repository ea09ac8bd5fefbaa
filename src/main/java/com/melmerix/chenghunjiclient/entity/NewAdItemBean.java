package com.melmerix.chenghunjiclient.entity;

/**
 * One entry of NewAdHomeList.Data: an ID and its cover image.
 */
public class NewAdItemBean {
    private String Id;
    private String CoverMap;

    public String getId() {
        return Id;
    }

    public String getCoverMap() {
        return CoverMap;
    }
}
