package com.melmerix.chenghunjiclient.bean;

/**
 * Unlike its neighbours it has no key listing. The three Strings are set only in the constructor.
 */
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
