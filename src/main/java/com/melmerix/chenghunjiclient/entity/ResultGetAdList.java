package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so SupAdBean must be too; TotalCount is separate from the size of Data.
 */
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
