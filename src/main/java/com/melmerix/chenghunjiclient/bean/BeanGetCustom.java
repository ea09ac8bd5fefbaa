/*
 * Pairs a UserID with a GetType, both Strings, so the sample 0 goes in as "0".
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCustom {
    /**
     * UserID : string
     * GetType : 0
     */

    public BeanGetCustom(String userID, String getType) {
        UserID = userID;
        GetType = getType;
    }

    private String UserID;
    private String GetType;
}
