/*
 * Carries a status code and a message; Code is a string, so test it with "1".equals(code), which
 * also copes with a null Code.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class ResultCode implements Serializable {
    private String Code;// 1成功 其它都是失败
    private String Inform;

    public String getCode() {
        return Code;
    }

    public String getInform() {
        return Inform;
    }
}
