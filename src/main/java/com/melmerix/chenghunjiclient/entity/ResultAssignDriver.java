/*
 * Pairs a status with a list of AssignDriverBean entries; an unset list is null rather than empty.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultAssignDriver {
    private ResultCode Message;
    private List<AssignDriverBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<AssignDriverBean> getData() {
        return Data;
    }
}
