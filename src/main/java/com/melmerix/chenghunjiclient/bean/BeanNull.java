package com.melmerix.chenghunjiclient.bean;

public class BeanNull {

    /**
     * Type	int	类型（必传）（1为启动信息）
     */
    private String Type;
    /**
     * Carries a single Type value, held as a String. The code 1 is the only one listed.
     */
    public BeanNull(String Type){

        this.Type=Type;
    }
}
