/*
 * Wraps one user ID, spelled UserID here, set only by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanUserInfo {
    /**
     * 	UserID	string	用户Id
     */
    private String UserID;
    public BeanUserInfo(String UserID){
        this.UserID=UserID;
    }
}
