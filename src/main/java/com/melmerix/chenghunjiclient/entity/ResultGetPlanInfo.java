/*
 * Read-only holder for a ResultCode status, plan header strings for the couple, the venue, the
 * address and the schedule, and a list of PlanFlowBean.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 表单信息
 */
public class ResultGetPlanInfo {
    public ResultCode getMessage() {
        return Message;
    }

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

    public String getScheduleID() {
        return ScheduleID;
    }

    public List<PlanFlowBean> getData() {
        return Data;
    }

    private ResultCode Message;
    /**
     * Unlike the int totals in the other holders, this count is a String, so it reads null rather
     * than 0 when unset and must be parsed before any arithmetic.
     */
    private String TotalCount;
    private String Groom;
    private String Bride;
    private String RummeryName;
    private String BanquetHallName;
    private String RummeryAddress;
    private String ScheduleID;
    private List<PlanFlowBean> Data;
}
