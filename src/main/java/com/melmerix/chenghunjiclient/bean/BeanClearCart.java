/*
 * Holds a UserId, an AddresseeId and an ActivityId, all Strings passed to the constructor in that
 * order.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanClearCart {

    public BeanClearCart(String userId, String addresseeId, String activityId) {
        UserId = userId;
        AddresseeId = addresseeId;
        ActivityId = activityId;
    }
    private String UserId;
    private String AddresseeId;
    private String ActivityId;
}
