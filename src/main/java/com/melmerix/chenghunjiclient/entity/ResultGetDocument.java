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
    /**
     * May return null; this class never creates or assigns the list.
     */
    public List<DocumentBean> getData() {
    return Data;
}

}
