/*
 * Read-only, Serializable holder for a ResultCode status, one account's Number, AccountName and
 * AlipayType, and a WalletAccountBean list.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包账户
 */
public class ResultGetWalletAccount implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public String getNumber() {
        return Number;
    }

    public String getId() {
        return Id;
    }

    public String getAccountName() {
        return AccountName;
    }

    public int getAlipayType() {
        return AlipayType;
    }

    public List<WalletAccountBean> getData() {
        return Data;
    }

    private ResultCode Message;

    private String Number;
    private String Id;
    private String AccountName;
    /**
     * This is an int code; an unset value reads 0, and this class gives no meaning to any value.
     */
    private int AlipayType;
    private List<WalletAccountBean> Data;
}
