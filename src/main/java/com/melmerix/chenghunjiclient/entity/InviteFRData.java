/*
 * Response for a page of invite records. TotalCount is a long here, while DynamicData and
 * MessageData use int. Each DataList entry gives the invited merchant's name and phone and a
 * creation time, all as strings with getters only.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 邀请记录
 */
public class InviteFRData {
    private ResultCode Message;
    private long TotalCount;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public long getTotalCount() {
        return TotalCount;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {
        //被邀请商家名称
        private String BeinvitedName;
        //被邀请商家电话
        private String BeinvitedPhone;
        private String CreateTime;

        public String getBeinvitedName() {
            return BeinvitedName;
        }

        public String getBeinvitedPhone() {
            return BeinvitedPhone;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
