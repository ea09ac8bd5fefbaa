/*
 * Holds a UserType, a Phone and a Type as Strings; the sample leaves UserType blank and gives Type
 * as 3.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetAuthCode {


    /**
     * UserType :
     * Phone : string
     * Type : 3
     */

    public BeanGetAuthCode(String userType, String phone, String type) {
        UserType = userType;
        Phone = phone;
        Type = type;
    }

    private String UserType;
    private String Phone;
    private String Type;

}
