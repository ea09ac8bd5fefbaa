/*
 * Wraps a single UserID String that no method changes after construction.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanCustomerInfoList {
    /**
     * UserID : string
     */

    public BeanCustomerInfoList(String userID) {
        UserID = userID;
    }

    private String UserID;
}
