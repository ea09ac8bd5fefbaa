/*
 * Wraps one order transaction number string, passed to the constructor and stored unchanged.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanWXPay {
    /**
     * TransNumber（订单Id）
     * 必填
     */
    private String TransNumber;
    public BeanWXPay(String TransNumber){
        this.TransNumber = TransNumber;
    }
}
