/*
 * Pairs a Phone with a Code, both Strings stored exactly as given, with no format check.
 */
package com.melmerix.chenghunjiclient.bean;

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
