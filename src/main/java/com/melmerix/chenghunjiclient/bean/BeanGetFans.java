/*
 * Pairs a UserId String with an int Type, given in the sample as 1.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetFans {


    /**
     * UserId : string
     * Type : 1
     */

    public BeanGetFans(String userId, int type) {
        UserId = userId;
        Type = type;
    }

    private String UserId;
    private int Type;
}
