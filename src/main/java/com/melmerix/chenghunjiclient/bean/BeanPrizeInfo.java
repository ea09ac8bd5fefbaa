/*
 * Wraps one activity ID and has no other fields or methods.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanPrizeInfo {
    private String ActivityID;
    public BeanPrizeInfo(String ActivityID){
        this.ActivityID = ActivityID;

    }
}
