/*
 * Read-only holder that pairs a ResultCode status with a list of MyTicketBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我的礼券
 */
public class ResultGetMyTicket {
    private ResultCode Message;
    private List<MyTicketBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<MyTicketBean> getData() {
        return Data;
    }
}
