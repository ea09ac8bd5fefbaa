/*
 * Serializable day group: a ScheduleTime string plus the DayPlanBean entries for it, both exposed
 * through getters only.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

public class CalendarBean implements Serializable {
    //安排日期
    private String ScheduleTime;
    private List<DayPlanBean> Data;

    public String getScheduleTime() {
        return ScheduleTime;
    }

    public List<DayPlanBean> getData() {
        return Data;
    }
}
