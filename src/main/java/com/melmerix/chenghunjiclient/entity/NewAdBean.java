package com.melmerix.chenghunjiclient.entity;

/**
 * Read-only: no setters and only the default constructor, so fields change only through
 * reflection.
 */
public class NewAdBean {
    private String Title;
    private String Describe;
    private String SmallImg;
    private String BigImg;
    private String ActivityCode;

    public String getTitle() {
        return Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getSmallImg() {
        return SmallImg;
    }

    public String getBigImg() {
        return BigImg;
    }

    public String getActivityCode() {
        return ActivityCode;
    }
}
