/*
 * Response for one page of articles: a ResultCode, an int TotalCount and Data entries with article
 * ID, title, category name and display image, all read through getters only. Its DataList is a
 * separate nested class from the ones in DynamicData and GetWeddingData even though all share the
 * name, so references to it need the outer class name.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 资讯文章列表
 */
public class MessageData {

    private ResultCode Message;
    private int TotalCount;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {

        private String InformationArticleID; //文章ID
        private String Title; //标题
        private String WeddingInformationTitle; //分类名称
        private String ShowImg; //展示图

        public String getInformationArticleID() {
            return InformationArticleID;
        }

        public String getTitle() {
            return Title;
        }

        public String getWeddingInformationTitle() {
            return WeddingInformationTitle;
        }

        public String getShowImg() {
            return ShowImg;
        }
    }
}
