/*
 * Read-only holder that pairs a ResultCode status with a list of ComboCommentBean; neither field
 * is assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 套餐评论列表
 */
public class ResultGetComboComment {
    private ResultCode Message;
    private List<ComboCommentBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public List<ComboCommentBean> getData() {
        return Data;
    }

}
