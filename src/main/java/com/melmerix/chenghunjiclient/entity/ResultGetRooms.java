/*
 * Read-only, Serializable holder that pairs a ResultCode status with a list of RoomBean, which is
 * itself Serializable.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 宴会厅列表
 */
public class ResultGetRooms implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public List<RoomBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<RoomBean> Data;
}
