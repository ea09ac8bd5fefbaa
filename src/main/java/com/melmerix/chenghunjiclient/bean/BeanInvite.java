/*
 * Wraps a single user ID string set by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanInvite {
    /**
     * 	UserId	string	用户ID
     */

    private String UserId;
    public BeanInvite(String UserId){
        this.UserId=UserId;
    }

}
