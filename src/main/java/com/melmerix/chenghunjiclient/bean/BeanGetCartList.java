/*
 * Holds a UserId, an int Type and an ActivityId String, in that constructor order; the sample
 * shows Type as 1.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCartList {


    /**
     * UserId : string
     * Type : 1
     * ActivityId : 2
     */

    public BeanGetCartList(String userId, int type, String activityId) {
        UserId = userId;
        Type = type;
        ActivityId = activityId;
    }
    private String UserId;
    private int Type;
    private String ActivityId;
}
