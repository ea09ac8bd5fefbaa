/*
 * Holds one ad item's id and cover image, both strings that default to null.
 */
package com.melmerix.chenghunjiclient.entity;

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
