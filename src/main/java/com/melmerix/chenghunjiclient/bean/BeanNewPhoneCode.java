/*
 * Pairs a phone number with a verification code, both stored as the strings given.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanNewPhoneCode {

    /**
     * Phone:手机号
     * Code :验证码
     */
    private String Phone;
    private String Code;
    public BeanNewPhoneCode(String Phone,String Code){
        this.Phone = Phone;
        this.Code = Code;
    }
}
