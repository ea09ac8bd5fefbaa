/*
 * Wraps a single terminal-type code, held as a string.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetVersion {

    /**
     * 	Type	int	终端类型（必填）（0是平台,1是APP）;
     */
    private String Type;
    public BeanGetVersion(String Type){
        this.Type=Type;
    }
}
