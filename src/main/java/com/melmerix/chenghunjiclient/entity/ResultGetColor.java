/*
 * Holds a ResultCode status and one Color string, both read-only and null until set from outside
 * the class.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 意向颜色
 */
public  class ResultGetColor {
    private ResultCode Message;
    private String Color;
    public ResultCode getMessage() {
        return Message;
    }
    public String getColor() {
        return Color;
    }

}
