/*
 * Pairs a UserID with a CustomerID, both Strings copied unchanged by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetFlow {


    /**
     * UserID : string
     * CustomerID : string
     */

    public BeanGetFlow(String userID, String customerID) {
        UserID = userID;
        CustomerID = customerID;
    }

    private String UserID;
    private String CustomerID;
}
