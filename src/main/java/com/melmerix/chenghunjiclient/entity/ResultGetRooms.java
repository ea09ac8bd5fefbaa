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

    /**
     * RoomBean is Serializable, so this serializes; the list itself may be null.
     */
    public List<RoomBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<RoomBean> Data;
}
