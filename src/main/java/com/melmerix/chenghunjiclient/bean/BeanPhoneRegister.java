/*
 * Collects the five values for a phone-based sign-up: number, identity, code, wedding date and
 * area, all as plain strings.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanPhoneRegister {
    /**
     *电话号码（必填）
     *IDentity	用户身份 1 新人，2

     * PhoneCode 验证码

     * Wedding 婚期

     * AreaID 地区编码
     */
    private String Phone;
    private String Identity;
    private String PhoneCode;
    private String Wedding;
    /**
     * Wedding and AreaId are stored as raw strings, so their date or area format is not validated
     * here.
     */
    private String AreaId;
    public BeanPhoneRegister(String Phone,String Identity,String PhoneCode,String Wedding,String AreaId){
        this.Phone = Phone;
        this.Identity = Identity;
        this.PhoneCode = PhoneCode;
        this.Wedding = Wedding;
        this.AreaId = AreaId;

    }
}
