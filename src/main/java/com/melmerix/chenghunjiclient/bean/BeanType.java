/*
 * Wraps one int status code supplied through the only constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanType {

    /**
     * Type	int	状态0代表未处理1代表同意2代表拒绝
     */
    private int Type;
    public BeanType(int Type){
        this.Type=Type;
    }
}
