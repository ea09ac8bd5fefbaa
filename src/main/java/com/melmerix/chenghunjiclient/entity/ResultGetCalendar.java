/*
 * Schedule response: a result code and the CalendarBean entries for the dates that have bookings.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 档期：有安排的日期
 */
public class ResultGetCalendar {
    private ResultCode Message;
    private List<CalendarBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<CalendarBean> getData() {
        return Data;
    }
}
