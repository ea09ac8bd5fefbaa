/*
 * Extends BeanDriverAddPlan's fields with a ScheduleID, placed second in the constructor between
 * DriverID and Title; all five are Strings, so swapping two of them still compiles.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDriverEditPlan {

    /**
     * DriverID : string
     * ScheduleID : string
     * Title : string
     * SupplierTime : string
     * LogContent : string
     */

    public BeanDriverEditPlan(String driverID, String scheduleID, String title, String supplierTime, String logContent) {
        DriverID = driverID;
        ScheduleID = scheduleID;
        Title = title;
        SupplierTime = supplierTime;
        LogContent = logContent;
    }

    private String DriverID;
    private String ScheduleID;
    private String Title;
    private String SupplierTime;
    private String LogContent;
}
