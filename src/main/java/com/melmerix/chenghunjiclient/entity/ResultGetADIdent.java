/*
 * Pairs a status with a list of ADIdentBean entries; an unset list is null, not empty.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultGetADIdent {
    private ResultCode Message;
    private List<ADIdentBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<ADIdentBean> getData() {
        return Data;
    }
}
