/*
 * Wraps one Type string, set through the only constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanNull {

    /**
     * Type	int	类型（必传）（1为启动信息）
     */
    private String Type;
    public BeanNull(String Type){

        this.Type=Type;
    }
}
