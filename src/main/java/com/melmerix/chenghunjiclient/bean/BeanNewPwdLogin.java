/*
 * Pairs a phone number with a password. Neither value is checked or altered on construction.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanNewPwdLogin {

    /**
     * Phone:手机号
     * PassWord : 新密码
     */
    private String Phone;
    private String PassWord;
    public BeanNewPwdLogin(String Phone,String PassWord){
        this.Phone = Phone;
        this.PassWord = PassWord;
    }
}
