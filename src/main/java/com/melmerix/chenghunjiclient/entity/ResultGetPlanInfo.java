package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 表单信息
 */
public class ResultGetPlanInfo {
    public ResultCode getMessage() {
        return Message;
    }

    /**
     * TotalCount is a String here, unlike the int counts elsewhere; parse it and handle null.
     */
    public String getTotalCount() {
        return TotalCount;
    }

    public String getGroom() {
        return Groom;
    }

    public String getBride() {
        return Bride;
    }

    public String getRummeryName() {
        return RummeryName;
    }

    public String getBanquetHallName() {
        return BanquetHallName;
    }

    public String getRummeryAddress() {
        return RummeryAddress;
    }

    /**
     * Null when absent; compare identifiers with equals, not by reference.
     */
    public String getScheduleID() {
        return ScheduleID;
    }

    /**
     * Null when the response lists no flow entries.
     */
    public List<PlanFlowBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private String TotalCount;
    private String Groom;
    private String Bride;
    private String RummeryName;
    private String BanquetHallName;
    private String RummeryAddress;
    private String ScheduleID;
    private List<PlanFlowBean> Data;
}
