/*
 * Describes an ad with a title, a description, small and large images and an activity code; all
 * five are strings with getters only and are null by default.
 */
package com.melmerix.chenghunjiclient.entity;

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
