package com.melmerix.chenghunjiclient.bean;

public class BeanType {

    /**
     * Type	int	状态0代表未处理1代表同意2代表拒绝
     */
    private int Type;
    /**
     * Type is an int with no range check. Codes 0 to 2 are listed above.
     */
    public BeanType(int Type){
        this.Type=Type;
    }
}
