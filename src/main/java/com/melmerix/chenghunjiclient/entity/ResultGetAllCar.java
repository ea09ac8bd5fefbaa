/*
 * Pairs a status with a list of CarBean entries from the tongxunlu package and a count of matching
 * records kept apart from the list, so the count can differ from the list size.
 */
package com.melmerix.chenghunjiclient.entity;

import com.melmerix.chenghunjiclient.tongxunlu.CarBean;

import java.util.List;

public class ResultGetAllCar {
    private ResultCode Message;
    private int TotalCount;//符合条件的数据条数
    private List<CarBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<CarBean> getData() {
        return Data;
    }
}
