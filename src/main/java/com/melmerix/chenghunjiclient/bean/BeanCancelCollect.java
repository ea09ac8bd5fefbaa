package com.melmerix.chenghunjiclient.bean;

public class BeanCancelCollect {
    /**
     * UserId : string
     * CollectionId : id
     */

    public BeanCancelCollect(String userId, String collectionId) {
        UserId = userId;
        // The listing shows "id" for CollectionId, but any String is accepted.
        CollectionId = collectionId;
    }

    private String UserId;
    private String CollectionId;
}
