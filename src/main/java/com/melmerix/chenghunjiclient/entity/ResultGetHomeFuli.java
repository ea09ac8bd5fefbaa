/*
 * Read-only holder that pairs a ResultCode status with a list of HomeFuliBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 首页-福利
 */
public class ResultGetHomeFuli {
    private ResultCode Message;
    private List<HomeFuliBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public List<HomeFuliBean> getData() {
        return Data;
    }

}
