/*
 * Wraps a single phone number string set by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanPhone {
    /**
     * 基础类
     *
     * Phone 电话号码
     */
    private String Phone;
    public BeanPhone(String Phone){
        this.Phone=Phone;
    }
}
