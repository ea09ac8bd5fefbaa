package com.melmerix.chenghunjiclient.bean;

public class BeanUserId {
    /**
     * 	UserId	string	用户id
     */
    private String UserId;
    /**
     * Stores UserId as given. Null or empty is not rejected.
     */
    public BeanUserId(String UserId){
        this.UserId=UserId;
    }
}
