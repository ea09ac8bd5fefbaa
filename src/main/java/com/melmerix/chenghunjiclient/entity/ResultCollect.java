/*
 * Pairs a result status with a CollectionID string, which stays null until filled.
 */
package com.melmerix.chenghunjiclient.entity;

public class ResultCollect {
    private ResultCode Message;

    private String CollectionID;

    public ResultCode getMessage() {
        return Message;
    }

    public String getCollectionID() {
        return CollectionID;
    }
}
