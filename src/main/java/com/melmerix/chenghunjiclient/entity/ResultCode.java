package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class ResultCode implements Serializable {
    /**
     * Code is a String; compare with "1".equals(code), which also treats null as failure.
     */
    private String Code;// 1成功 其它都是失败
    private String Inform;

    public String getCode() {
        return Code;
    }

    public String getInform() {
        return Inform;
    }
}
