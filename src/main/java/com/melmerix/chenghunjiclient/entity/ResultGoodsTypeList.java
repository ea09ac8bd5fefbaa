/*
 * Read-only holder that pairs a ResultCode status with a list of GoodsTypeBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 商品 类型列表
 */

public class ResultGoodsTypeList {
    public ResultCode getMessage() {
        return Message;
    }

    public List<GoodsTypeBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<GoodsTypeBean> Data;
}
