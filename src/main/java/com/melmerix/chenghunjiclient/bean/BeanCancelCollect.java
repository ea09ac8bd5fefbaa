/*
 * Pairs a UserId with a CollectionId, both Strings; unlike BeanCollect it carries no
 * CollectionType.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanCancelCollect {
    /**
     * UserId : string
     * CollectionId : id
     */

    public BeanCancelCollect(String userId, String collectionId) {
        UserId = userId;
        CollectionId = collectionId;
    }

    private String UserId;
    private String CollectionId;
}
