/*
 * Read-only holder that pairs a ResultCode status with a CasesBean list; with no setters or
 * assignments, both fields default to null.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取周围或是广场成功案例
 */
public class ResultGetCase {
    private ResultCode Message;
    private List<CasesBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public List<CasesBean> getData() {
        return Data;
    }
    
}
