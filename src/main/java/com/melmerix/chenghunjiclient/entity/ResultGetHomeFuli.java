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
    /**
     * Null if the response had no benefits list; nothing substitutes an empty one.
     */
    public List<HomeFuliBean> getData() {
        return Data;
    }

}
