/*
 * Pairs a user ID with an int user-kind code. The order of assignment in the constructor has no
 * effect.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanIDType {
    /**
     * 提货商用户唯一标识符
     * 类型：1普通用户，2供应商，3提货商
     */
    private String UserId;
    private int Type;
    public BeanIDType(String UserId,int Type){
        this.Type=Type;
        this.UserId=UserId;

    }

}
