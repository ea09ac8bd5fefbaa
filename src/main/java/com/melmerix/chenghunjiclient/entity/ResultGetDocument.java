/*
 * Read-only holder that pairs a ResultCode status with a list of DocumentBean and has no setters.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 文档相关
 */
public class ResultGetDocument {
    private ResultCode Message;
    private List<DocumentBean> Data;
    public ResultCode getMessage() {
    return Message;
    }
    public List<DocumentBean> getData() {
    return Data;
}

}
