package com.melmerix.chenghunjiclient.bean;

/**
 * Write-only request bean. The user id comes first, then the dynamic id.
 */
public class DynamicInfoBean {

    private  String UserId;
    private  String DynamicID;


    public DynamicInfoBean(String userId, String dynamicID) {
        UserId = userId;
        DynamicID = dynamicID;
    }
}
