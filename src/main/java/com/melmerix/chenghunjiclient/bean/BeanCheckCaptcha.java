package com.melmerix.chenghunjiclient.bean;

/**
 * Carries a phone and a code as plain Strings, with no check made here.
 */
public class BeanCheckCaptcha {

    /**
     * Phone : string
     * Code : string
     */

    public BeanCheckCaptcha(String phone, String code) {
        Phone = phone;
        Code = code;
    }

    private String Phone;
    private String Code;
}
