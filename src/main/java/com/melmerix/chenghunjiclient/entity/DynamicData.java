/*
 * Response for a page of dynamics: a ResultCode, the items in Data and a TotalCount. Each DataList
 * item is Serializable, so one dynamic can be passed whole between screens. DynamicDetailsData
 * extends DataList, so the detail view reuses all of these fields and getters. Only the like count
 * and the like state have setters, so a like can be shown on the client without fetching the item
 * again.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表
 */
public class DynamicData {
    private ResultCode Message;
    private List<DataList> Data;
    private int TotalCount;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public static class DataList implements Serializable {
        private String DynamicID; //动态标识
        private String ObjectId; //发布人标识
        private String CreateTime;
        private String DynamicerName;
        private String DynamicerHeadportrait;
        private String Content;
        private int FileType; //1图片 2视频
        /**
         * How this is read depends on FileType: with FileType 1, "a,b" splits into two image
         * addresses; with 2, it is a single video address shown with CoverImg.
         */
        private String FileId; //图片地址（逗号分隔）或视频地址
        private String CoverImg; //视频封面
        private int GivethumbCount;
        private int State; //0未点赞 1已点赞

        public String getDynamicID() {
            return DynamicID;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDynamicerName() {
            return DynamicerName;
        }

        public String getDynamicerHeadportrait() {
            return DynamicerHeadportrait;
        }

        public String getContent() {
            return Content;
        }

        public int getFileType() {
            return FileType;
        }

        public String getFileId() {
            return FileId;
        }

        public String getCoverImg() {
            return CoverImg;
        }

        public int getGivethumbCount() {
            return GivethumbCount;
        }

        /**
         * Keep this in step with State: liking an item with count 5 and State 0 means setState(1)
         * and setGivethumbCount(6).
         */
        public void setGivethumbCount(int givethumbCount) {
            GivethumbCount = givethumbCount;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }
    }
}
