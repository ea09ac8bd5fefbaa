/*
 * Pairs an ID with a free-text refusal reason. Both are kept exactly as passed.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanPhotoDis {

    /**
     * 基类
     * ID      ID
     * Reason    拒绝原因
     */
    private String ID;
    private String Reason;
    public BeanPhotoDis(String ID,String Reason){
        this.ID=ID;
        this.Reason=Reason;

    }
}
