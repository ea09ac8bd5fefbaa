/*
 * Groups a phone number, a new password and a verification code so the three travel together as
 * one object.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanNewPwd {

    /**
     * Phone:手机号
     * Newpassword ：新密码
     * PhoneCode : 验证码
     */
    private String Phone;
    private String Newpassword;
    private String PhoneCode;
    public BeanNewPwd(String Phone,String Newpassword,String PhoneCode){
        this.Phone = Phone;
        this.Newpassword = Newpassword;
        this.PhoneCode = PhoneCode;
    }
}
