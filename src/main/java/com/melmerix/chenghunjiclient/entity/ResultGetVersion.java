/*
 * Read-only holder that pairs a ResultCode status with a list of VersionBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取版本信息
 */
public  class ResultGetVersion {
    private ResultCode Message;
    private List<VersionBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<VersionBean> getData() {
        return Data;
    }


}
