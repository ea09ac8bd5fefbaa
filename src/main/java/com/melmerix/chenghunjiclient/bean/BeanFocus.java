/*
 * Pairs a UserId with a FollowId, both Strings, in that constructor order.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanFocus {


    /**
     * UserId : string
     * FollowId : string
     */

    public BeanFocus(String userId, String followId) {
        UserId = userId;
        FollowId = followId;
    }

    private String UserId;
    private String FollowId;
}
