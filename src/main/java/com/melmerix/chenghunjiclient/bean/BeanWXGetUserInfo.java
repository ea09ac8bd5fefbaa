/*
 * Wraps one WeChat OpenId string given to the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanWXGetUserInfo {
    /**
     * OpenId	string	微信OpenId
     */
    private String OpenId;
    public BeanWXGetUserInfo(String OpenId){
        this.OpenId=OpenId;
    }
}
