/*
 * Carries a user id, a Money amount, an account code and an account type as four Strings with
 * nothing checked, so an empty or null Money is kept as given.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanApplicationPresentation {
    /**
     * UserId : string
     * Money : string
     * AccountCode : string
     * AccountType :
     */

    public BeanApplicationPresentation(String userId, String money, String accountCode, String accountType) {
        UserId = userId;
        Money = money;
        AccountCode = accountCode;
        AccountType = accountType;
    }

    private String UserId;
    private String Money;
    private String AccountCode;
    private String AccountType;
}
