/*
 * Response shape for a list of likes: a ResultCode Message, a TotalCount and one list of DataList
 * rows. Each row describes a like's id, liker, target, type, state and time.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class DynamicLikeData {
    private int TotalCount;
    private  ResultCode Message;
    private List<DataList> Data;

    /**
     * DataList is package-private, so classes outside this package cannot name the row type this
     * public getter returns.
     */
    public List<DataList> getData() {
        return Data;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Static nested class with package access; its public getters are usable only where DataList
     * itself is visible.
     */
    static class DataList{
        //动态点赞主键ID
        private long GivethumbID;
        //点赞人ID
        private String GivethumberId;
        //点赞人名字
        private String GivethumbName;
        //点赞人头像
        private String GivethumbHeadportrait;
        //点赞类型
        private int GivethumbTypes;
        //点赞对象Id
        private String ObjectId;
        //点赞状态
        private int State;
        //点赞时间
        private String CreateTime;

        /**
         * GivethumbID is a long, while the liker and target ids are strings, so they cannot be
         * compared directly.
         */
        public long getGivethumbID() {
            return GivethumbID;
        }

        public int getGivethumbTypes() {
            return GivethumbTypes;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public String getGivethumbHeadportrait() {
            return GivethumbHeadportrait;
        }

        public String getGivethumbName() {
            return GivethumbName;
        }

        public String getGivethumberId() {
            return GivethumberId;
        }

        /**
         * State and GivethumbTypes are ints that read 0 when never set.
         */
        public int getState() {
            return State;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
