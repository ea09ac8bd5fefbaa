package com.melmerix.chenghunjiclient.bean;

public class BeanPrizeInfo {
    private String ActivityID;
    /**
     * Stores ActivityID as given. Null is not rejected.
     */
    public BeanPrizeInfo(String ActivityID){
        this.ActivityID = ActivityID;

    }
}
