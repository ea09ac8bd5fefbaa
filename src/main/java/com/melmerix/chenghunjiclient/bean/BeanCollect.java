/*
 * Holds a UserId, a CollectionId and a CollectionType, all Strings, so the type is passed as text
 * such as "1" from the sample.
 */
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
        CollectionType = collectionType;
    }

    private String UserId;
    private String CollectionId;
    private String CollectionType;
}
