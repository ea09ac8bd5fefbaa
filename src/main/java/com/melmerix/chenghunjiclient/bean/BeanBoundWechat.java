/*
 * Carries a UserId, an OpenId and a Token, three Strings set once by the constructor in that
 * order.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanBoundWechat {

    /**
     * UserId : string
     * OpenId : string
     * Token : string
     */

    public BeanBoundWechat(String userId, String openId, String token) {
        UserId = userId;
        OpenId = openId;
        Token = token;
    }

    private String UserId;
    private String OpenId;
    private String Token;


}
