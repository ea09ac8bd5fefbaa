/*
 * Read-only holder for a ResultCode status, a HomeSupBean list with its TotalCount, and two header
 * strings for the image and the rules.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 首页-供应商发单
 */
public class ResultGetHomeSup {
    private ResultCode Message;
    /**
     * This int total is kept apart from Data; an unset value reads 0.
     */
    private int TotalCount;
    private String HeadImg;//供应商首页头图
    private String RulesActivity;//活动规则
    private List<HomeSupBean> Data;

    public String getHeadImg() {
        return HeadImg;
    }

    public String getRulesActivity() {
        return RulesActivity;
    }

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<HomeSupBean> getData() {
        return Data;
    }
}
