/*
 * Pairs a status with a list of DiscountsBean entries; an unset list is null, not empty.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultDiscounts {
    private ResultCode Message;
    private List<DiscountsBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DiscountsBean> getData() {
        return Data;
    }
}
