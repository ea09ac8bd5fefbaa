/*
 * Collects the details of a wallet account for a facilitator: number, holder name, banks and phone
 * as Strings, plus two int codes, SourceType and Type.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddWalletAccount {
    /**
     * FacilitatorID : string
     * SourceType : 0
     * Number : string
     * AccountName : string
     * OpeningBank : string
     * Phone : string
     * AffiliatedBank : string
     * Type : 0
     */

    public BeanAddWalletAccount(String facilitatorID, int sourceType, String number, String accountName, String openingBank, String phone, String affiliatedBank, int type) {
        FacilitatorID = facilitatorID;
        SourceType = sourceType;
        // Number through AffiliatedBank are five consecutive String parameters, so swapping two of
        // them still compiles.
        Number = number;
        AccountName = accountName;
        OpeningBank = openingBank;
        Phone = phone;
        AffiliatedBank = affiliatedBank;
        Type = type;
    }

    private String FacilitatorID;
    private int SourceType;
    private String Number;
    private String AccountName;
    private String OpeningBank;
    private String Phone;
    private String AffiliatedBank;
    private int Type;

}
