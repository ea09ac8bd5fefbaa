/*
 * Read-only holder that pairs a ResultCode status with a list of ZixunTagBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取资讯标签
 */
public class ResultZixunTag {
    private ResultCode Message;
    private List<ZixunTagBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<ZixunTagBean> getData() {
        return Data;
    }
}
