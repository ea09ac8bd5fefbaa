package com.melmerix.chenghunjiclient.bean;

public class BeanPhotoDis {

    /**
     * 基类
     * ID      ID
     * Reason    拒绝原因
     */
    private String ID;
    private String Reason;
    /**
     * ID comes first, then Reason. Both are Strings, so the order is not checked.
     */
    public BeanPhotoDis(String ID,String Reason){
        this.ID=ID;
        this.Reason=Reason;

    }
}
