/*
 * Wraps a single user ID string set by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanUserId {
    /**
     * 	UserId	string	用户id
     */
    private String UserId;
    public BeanUserId(String UserId){
        this.UserId=UserId;
    }
}
