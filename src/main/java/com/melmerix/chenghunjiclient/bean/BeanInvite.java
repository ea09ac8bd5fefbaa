package com.melmerix.chenghunjiclient.bean;

public class BeanInvite {
    /**
     * 	UserId	string	用户ID
     */

    private String UserId;
    /**
     * Stores UserId as given. Null is not rejected.
     */
    public BeanInvite(String UserId){
        this.UserId=UserId;
    }

}
