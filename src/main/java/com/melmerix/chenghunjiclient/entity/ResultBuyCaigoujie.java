/*
 * Ticket order response holding the result code and the order's transaction number string.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 门票下单：返回订单号
 */
public class ResultBuyCaigoujie {
    private ResultCode Message;
    private String TransNumber;

    public ResultCode getMessage() {
        return Message;
    }

    public String getTransNumber() {
        return TransNumber;
    }
}
