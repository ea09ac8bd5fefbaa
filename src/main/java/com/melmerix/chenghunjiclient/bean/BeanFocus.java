package com.melmerix.chenghunjiclient.bean;

public class BeanFocus {


    /**
     * UserId : string
     * FollowId : string
     */

    public BeanFocus(String userId, String followId) {
        // The argument order is UserId then FollowId, and both Strings are kept as passed.
        UserId = userId;
        FollowId = followId;
    }

    private String UserId;
    private String FollowId;
}
