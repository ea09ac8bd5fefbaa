/*
 * Pairs a status with a list of AssignCarBean entries; an unset list is null, not empty.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultAssignCarList {
    private ResultCode Message;
    private List<AssignCarBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<AssignCarBean> getData() {
        return Data;
    }
}
