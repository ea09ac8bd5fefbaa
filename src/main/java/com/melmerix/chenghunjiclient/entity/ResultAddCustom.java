/*
 * Pairs a result status with a NewPeopleCustomID string; check the status before using the id.
 */
package com.melmerix.chenghunjiclient.entity;

public class ResultAddCustom {
    private ResultCode Message;
    private String NewPeopleCustomID;//新人客户信息ID

    public ResultCode getMessage() {
        return Message;
    }

    public String getNewPeopleCustomID() {
        return NewPeopleCustomID;
    }
}
