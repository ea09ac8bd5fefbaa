package com.melmerix.chenghunjiclient.bean;

/**
 * Carries only UserID, spelled with an upper-case ID, unlike UserId in other beans.
 */
public class BeanCustomerInfoList {
    /**
     * UserID : string
     */

    public BeanCustomerInfoList(String userID) {
        UserID = userID;
    }

    private String UserID;
}
