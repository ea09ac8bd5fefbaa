package com.melmerix.chenghunjiclient.bean;

public class BeanGetFanhuanList {


    /**
     * Type : 0
     * ActivityId : string
     */

    public BeanGetFanhuanList(int type, String activityId) {
        // Type is an int code and ActivityId is a String, and both are fixed at construction.
        Type = type;
        ActivityId = activityId;
    }

    private int Type;
    private String ActivityId;
}
