package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultCar {
    private ResultCode Message;
    private List<CarsBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<CarsBean> getData() {
        return Data;
    }
}
