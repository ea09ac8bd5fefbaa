/*
 * Pairs a status with a page of SupAdBean entries and a TotalCount held apart from the list, so
 * the total and the list size can differ; it is Serializable.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

public class ResultGetAdList implements Serializable {
    private ResultCode Message;
    private List<SupAdBean> Data;
    private int TotalCount;

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<SupAdBean> getData() {
        return Data;
    }
}
