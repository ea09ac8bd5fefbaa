package com.melmerix.chenghunjiclient.bean;

public class BeanWXGetUserInfo {
    /**
     * OpenId	string	微信OpenId
     */
    private String OpenId;
    /**
     * Stores the WeChat OpenId as given. No check is made.
     */
    public BeanWXGetUserInfo(String OpenId){
        this.OpenId=OpenId;
    }
}
