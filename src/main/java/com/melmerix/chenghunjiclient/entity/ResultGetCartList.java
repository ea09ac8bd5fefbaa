/*
 * Read-only holder that pairs a ResultCode status with a list of CartBean; nothing in the class
 * assigns either field.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表
 */
public class ResultGetCartList implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public List<CartBean> getData() {
        return Data;
    }

    private ResultCode Message;

    private List<CartBean> Data;
}
