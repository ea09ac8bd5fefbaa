/*
 * Carries a result status plus a list of price intervals, each with an id, a start and end price
 * and a signed adjustment value.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class IntervalAmountParamData {
    private ResultCode Message;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    /**
     * One interval; the int prices default to 0 when unset, so an unfilled interval reads as 0 to
     * 0 with no adjustment.
     */
    public static class DataList {
        private String Id;// 价格区间ID
        private int StartingPrice;  //区间开始价
        private int TerminationPrice;//区间终止价
        private int Reversion;//回调误差值，减x是减，加x是加

        public String getId() {
            return Id;
        }

        public int getStartingPrice() {
            return StartingPrice;
        }

        public int getTerminationPrice() {
            return TerminationPrice;
        }

        public int getReversion() {
            return Reversion;
        }
    }
}
