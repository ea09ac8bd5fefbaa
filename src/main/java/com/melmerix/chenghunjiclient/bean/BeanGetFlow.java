package com.melmerix.chenghunjiclient.bean;

public class BeanGetFlow {


    /**
     * UserID : string
     * CustomerID : string
     */

    public BeanGetFlow(String userID, String customerID) {
        // The argument order is UserID then CustomerID, and both are plain Strings.
        UserID = userID;
        CustomerID = customerID;
    }

    private String UserID;
    private String CustomerID;
}
