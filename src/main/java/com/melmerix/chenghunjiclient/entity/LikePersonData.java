/*
 * Carries a list of users who gave a like, with a result status and a TotalCount. TotalCount is
 * held apart from Data, so it need not equal Data.size(), for example when the list is one page of
 * a longer result. The outer class and DataList both implement Serializable, and so does
 * ResultCode, so the whole result can be serialized as long as the list implementation is
 * serializable too.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

public class LikePersonData implements Serializable {
    private ResultCode Message;
    private List<DataList> Data;
    private int TotalCount;

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<DataList> getData() {
        return Data;
    }

    /**
     * One entry; an unset GivethumbID reads as 0, and State and GivethumbTypes read as 0 in the
     * same way.
     */
    public static class DataList implements Serializable {
        private long GivethumbID; //UID
        private int GivethumbTypes; //用户类型
        private String GivethumbHeadportrait;//用户头像
        private String GivethumbName;//用户名字
        private int State; //是否关注
        private String CreateTime;  //关注时间
        private String SupplierID;  //企业ID 当供应商才有
        private String OccupationCode;  //企业种类 当供应商
        /**
         * Kept as a String, unlike the long GivethumbID, so the two ids are not directly
         * comparable.
         */
        private String GivethumberId ;  //管理员UID
        private String ObjectId ;

        /**
         * Builds an entry from display fields only, so GivethumbID and State stay 0 and
         * SupplierID, CreateTime and ObjectId stay null.
         */
        public DataList(String givethumbHeadportrait, String givethumbName, String givethumberId,
                        String occupationCode) {
            GivethumbHeadportrait = givethumbHeadportrait;
            GivethumbName = givethumbName;
            GivethumberId = givethumberId;
            OccupationCode = occupationCode;
        }

        /**
         * The only setter, so OccupationCode is the one field that ordinary calls can change after
         * construction.
         */
        public void setOccupationCode(String occupationCode) {
            OccupationCode = occupationCode;
        }

        public String getSupplierID() {
            return SupplierID;
        }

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


        public int getState() {
            return State;
        }

        public String getOccupationCode() {
            return OccupationCode;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
