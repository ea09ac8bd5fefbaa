/*
 * Exhibitor list response that pairs the result code with the CaigoujieSupBean entries in Data.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 采购节参展商列表
 */
public class ResultGetCaigoujieSups {
    private ResultCode Message;
    private List<CaigoujieSupBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<CaigoujieSupBean> getData() {
        return Data;
    }
}
