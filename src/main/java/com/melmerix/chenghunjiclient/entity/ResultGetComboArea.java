/*
 * Read-only holder that pairs a ResultCode status with a list of ComboAreaBean and a separate
 * image count.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分析-获取分区（套餐）图片成功
 */
public class ResultGetComboArea implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public List<ComboAreaBean> getData() {
        return Data;
    }
    /**
     * An unset count reads 0, and nothing here ties it to the size of Data.
     */
    public int getImgCount() {
        return ImgCount;
    }

    private ResultCode Message;
    private int ImgCount;
    private List<ComboAreaBean> Data;
}
