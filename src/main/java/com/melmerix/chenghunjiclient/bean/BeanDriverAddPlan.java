/*
 * Same shape as BeanAddPlan but keyed by DriverID instead of SupplierID: a title, a time and log
 * text, all Strings, none validated.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDriverAddPlan {
    /**
     * DriverID : string
     * Title : string
     * SupplierTime : string
     * LogContent : string
     */

    public BeanDriverAddPlan(String driverID, String title, String supplierTime, String logContent) {
        DriverID = driverID;
        Title = title;
        SupplierTime = supplierTime;
        LogContent = logContent;
    }

    private String DriverID;
    private String Title;
    private String SupplierTime;
    private String LogContent;

}
