/*
 * Read-only, Serializable holder for a ResultCode status and two separate lists of different
 * element types: NewsProBean under DataXR and WeProBean under DataGG.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取推荐广告
 */
public class ResultGetNewsCustom implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }
    public List<NewsProBean> getDataXR() {
        return DataXR;
    }
    public List<WeProBean> getDataGG() {
        return DataGG;
    }

    private ResultCode Message;
    private List<NewsProBean> DataXR;
    private List<WeProBean> DataGG;

}
