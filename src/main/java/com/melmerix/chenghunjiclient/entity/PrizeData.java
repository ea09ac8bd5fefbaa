/*
 * Prize list response: a result code plus entries that reuse WrapperPrizeData through the
 * PrizeDataList subclass.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 活动奖品列表
 */
public class PrizeData {
    private ResultCode Message;
    private List<PrizeDataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<PrizeDataList> getData() {
        return Data;
    }

    public static class PrizeDataList extends WrapperPrizeData {
        /**
         * The only constructor passes signBill straight to WrapperPrizeData.
         */
        public PrizeDataList(int signBill) {
            super(signBill);
        }
    }
}
