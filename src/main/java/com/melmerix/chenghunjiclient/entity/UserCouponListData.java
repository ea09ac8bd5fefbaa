/*
 * Wraps a ResultCode message and a list of coupons, each with an amount, a condition amount and an
 * expiry time. All three are strings, so any arithmetic or date comparison has to parse them
 * first.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class UserCouponListData {

    private ResultCode Message;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {

        private String Money;
        private String ConditionMoney;
        private String ExpirTtime;

        public String getConditionMoney() {
            return ConditionMoney;
        }

        public String getExpirTtime() {
            return ExpirTtime;
        }

        public String getMoney() {
            return Money;
        }
    }
}
