/*
 * Holds one wallet record with read-only fields. Account type and source type are raw int codes
 * with no mapping here, while the account number, id, facilitator name, money and create time are
 * strings returned as received.
 */
package com.melmerix.chenghunjiclient.entity;

public class WalletInfoBean {

    private int AccountType;
    private String AccountNumber;
    private String Id;
    private String FacilitatorName;
    private int SourceType;
    private String Money;
    private String CreateTime;

    public int getAccountType() {
        return AccountType;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getId() {
        return Id;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public int getSourceType() {
        return SourceType;
    }

    public String getMoney() {
        return Money;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
