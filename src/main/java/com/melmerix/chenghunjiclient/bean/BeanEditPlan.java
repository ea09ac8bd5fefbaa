/*
 * Supplier counterpart of BeanDriverEditPlan: SupplierID, ScheduleID, Title, SupplierTime and
 * LogContent, all Strings in that constructor order, with no format check on SupplierTime.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanEditPlan {


    /**
     * SupplierID : string
     * ScheduleID : string
     * Title : string
     * SupplierTime : string
     * LogContent : string
     */

    public BeanEditPlan(String supplierID, String scheduleID, String title, String supplierTime, String logContent) {
        SupplierID = supplierID;
        ScheduleID = scheduleID;
        Title = title;
        SupplierTime = supplierTime;
        LogContent = logContent;
    }

    private String SupplierID;
    private String ScheduleID;
    private String Title;
    private String SupplierTime;
    private String LogContent;
}
