package com.melmerix.chenghunjiclient.bean;

public class BeanUserInfo {
    /**
     * 	UserID	string	用户Id
     */
    private String UserID;
    /**
     * Stores UserID as given. Null is not rejected.
     */
    public BeanUserInfo(String UserID){
        this.UserID=UserID;
    }
}
