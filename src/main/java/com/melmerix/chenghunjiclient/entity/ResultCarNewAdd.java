/*
 * Pairs a status with a list of CarNewAddBean entries; an unset list is null.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultCarNewAdd {
    private ResultCode Message;
    private List<CarNewAddBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<CarNewAddBean> getData() {
        return Data;
    }
}
