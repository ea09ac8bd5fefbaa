/*
 * One reward line: a title and an amount, with the amount kept as text.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 奖励来源
 */
public class MakeMoneyBean {
    private String Title;
    private String Money;

    public String getTitle() {
        return Title;
    }

    public String getMoney() {
        return Money;
    }
}
