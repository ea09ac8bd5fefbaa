/*
 * Serializable, read-only holder of one schedule ID; there is no setter.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class DayPlanBean implements Serializable {
    //日程安排id
    private String ScheduleID;

    public String getScheduleID() {
        return ScheduleID;
    }
}
