/*
 * Read-only holder that pairs a ResultCode status with a list of NewsPlanBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取热点主播
 */
public class ResultGetNewsPlan {
    private ResultCode Message;
    private List<NewsPlanBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public List<NewsPlanBean> getData() {
        return Data;
    }
    
    }
