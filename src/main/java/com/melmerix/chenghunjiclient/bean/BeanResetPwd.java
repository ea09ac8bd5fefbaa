package com.melmerix.chenghunjiclient.bean;

public class BeanResetPwd {
    /**
     * 	Phone	string	电话号码（必填）
     * 	NewPassword	string	新密码
     * 	AuthCodeID	string	验证码编码
     * 	Type	string	修改密码验证方式,0:短信，1：邮箱
     */
    private String Phone;
    private String NewPassword;
    private String AuthCodeID;
    private String Type;
    public BeanResetPwd(String Phone,String NewPassword,String AuthCodeID,String Type){
        this.Phone=Phone;
        this.NewPassword=NewPassword;
        this.AuthCodeID=AuthCodeID;
        this.Type=Type;
    }
}
