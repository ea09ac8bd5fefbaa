/*
 * Detail response that extends DynamicData.DataList, so the dynamic's own fields come from that
 * parent. This class adds the author's occupation code and supplier ID, FileUrl beside the
 * inherited FileId, the follow state, a comment count and the comments themselves. Data here holds
 * DynamicDetailsData.DataList comments, a different class from the parent type despite the same
 * simple name.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 动态详情：动态本身（同列表项）加作者身份、关注状态和评论列表
 */
public class DynamicDetailsData extends DynamicData.DataList {
    private ResultCode Message;
    private String OccupationCode;
    private String FacilitatorId;
    private String FileUrl; //图片地址（逗号分隔）或视频地址
    private int FollowState; //1已关注
    private int CommentsCount;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public String getOccupationCode() {
        return OccupationCode;
    }

    public String getFacilitatorId() {
        return FacilitatorId;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public int getFollowState() {
        return FollowState;
    }

    public int getCommentsCount() {
        return CommentsCount;
    }

    public List<DataList> getData() {
        return Data;
    }

    /**
     * 一条评论
     */
    public static class DataList {
        private String CommentsID;
        private String CommentsPeopleId; //评论人标识
        private String CommentsName;
        private String Content;

        public String getCommentsID() {
            return CommentsID;
        }

        public String getCommentsPeopleId() {
            return CommentsPeopleId;
        }

        public String getCommentsName() {
            return CommentsName;
        }

        public String getContent() {
            return Content;
        }
    }
}
