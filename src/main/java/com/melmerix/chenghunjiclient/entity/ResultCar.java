/*
 * Pairs a status with a list of CarsBean entries; an unset list is null.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultCar {
    private ResultCode Message;
    private List<CarsBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<CarsBean> getData() {
        return Data;
    }
}
