package com.melmerix.chenghunjiclient.bean;

public class BeanCollect {

    /**
     * UserId : string
     * CollectionId : string
     * CollectionType : 1
     */

    public BeanCollect(String userId, String collectionId, String collectionType) {
        UserId = userId;
        CollectionId = collectionId;
        // CollectionType is a String here, though the listing shows 1 and several other beans use
        // int for such codes.
        CollectionType = collectionType;
    }

    private String UserId;
    private String CollectionId;
    private String CollectionType;
}
