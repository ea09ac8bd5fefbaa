package com.melmerix.chenghunjiclient.bean;

public class BeanGetVersion {

    /**
     * 	Type	int	终端类型（必填）（0是平台,1是APP）;
     */
    private String Type;
    /**
     * Type is a String here, though the list gives int, so 0 or 1 is passed as text.
     */
    public BeanGetVersion(String Type){
        this.Type=Type;
    }
}
