/*
 * Holds a UserId and a DynamicID, set only by the constructor; the class has no getters.
 */
package com.melmerix.chenghunjiclient.bean;

public class DynamicInfoBean {

    private  String UserId;
    private  String DynamicID;


    public DynamicInfoBean(String userId, String dynamicID) {
        UserId = userId;
        DynamicID = dynamicID;
    }
}
