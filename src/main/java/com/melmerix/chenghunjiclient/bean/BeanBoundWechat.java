package com.melmerix.chenghunjiclient.bean;

public class BeanBoundWechat {

    /**
     * UserId : string
     * OpenId : string
     * Token : string
     */

    public BeanBoundWechat(String userId, String openId, String token) {
        // All three values, Token included, are stored exactly as passed, and none is checked
        // here.
        UserId = userId;
        OpenId = openId;
        Token = token;
    }

    private String UserId;
    private String OpenId;
    private String Token;


}
