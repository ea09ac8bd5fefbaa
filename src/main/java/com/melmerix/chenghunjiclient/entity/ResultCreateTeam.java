/*
 * Pairs a result status with a SupplierID string, which stays null until filled.
 */
package com.melmerix.chenghunjiclient.entity;

public class ResultCreateTeam {
    private ResultCode Message;
    private String SupplierID;

    public ResultCode getMessage() {
        return Message;
    }

    public String getSupplierID() {
        return SupplierID;
    }
}
