package com.melmerix.chenghunjiclient.bean;

public class BeanGetAuthCode {


    /**
     * UserType :
     * Phone : string
     * Type : 3
     */

    public BeanGetAuthCode(String userType, String phone, String type) {
        // UserType has no sample in the listing, and Type's sample of 3 is held as a String.
        UserType = userType;
        Phone = phone;
        Type = type;
    }

    private String UserType;
    private String Phone;
    private String Type;

}
