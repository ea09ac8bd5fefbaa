/*
 * Read-only holder that pairs a ResultCode status with a list of JiedanRenBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 搜索接单人
 */
public class ResultSearchJiedanren {
    public ResultCode getMessage() {
        return Message;
    }

    public List<JiedanRenBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<JiedanRenBean> Data;
}
