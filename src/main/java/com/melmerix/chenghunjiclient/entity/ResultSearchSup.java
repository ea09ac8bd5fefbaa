/*
 * Supplier search response: a result code and the matching NewSupsBean entries, each holding only
 * an id and a name.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 搜索商家
 */
public class ResultSearchSup {
    private ResultCode Message;
    private List<NewSupsBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<NewSupsBean> getData() {
        return Data;
    }
}
