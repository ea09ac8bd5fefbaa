/*
 * Pairs a result status with a BanquetID string; both are null until filled.
 */
package com.melmerix.chenghunjiclient.entity;

public class ResultAddRoom {
    private ResultCode Message;
    private String BanquetID;

    public ResultCode getMessage() {
        return Message;
    }

    public String getBanquetID() {
        return BanquetID;
    }
}
