package com.melmerix.chenghunjiclient.bean;

public class BeanWXPay {
    /**
     * TransNumber（订单Id）
     * 必填
     */
    private String TransNumber;
    /**
     * TransNumber is required per the note, but it is stored without a check.
     */
    public BeanWXPay(String TransNumber){
        this.TransNumber = TransNumber;
    }
}
