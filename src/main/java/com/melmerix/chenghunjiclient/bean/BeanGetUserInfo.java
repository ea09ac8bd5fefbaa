/*
 * Holds a user name or phone together with a password. Both are stored exactly as the caller
 * passes them.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetUserInfo {

    /**
     *UserName	用户名或者是手机号	string
     * 	Password	密码	string
     */
    private String UserName;
    private String Password;
    public BeanGetUserInfo(String UserName,String Password){
        this.UserName=UserName;
        this.Password=Password;
    }
}
