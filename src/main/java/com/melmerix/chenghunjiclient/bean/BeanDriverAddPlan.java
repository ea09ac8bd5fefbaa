package com.melmerix.chenghunjiclient.bean;

/**
 * Same shape as BeanAddPlan, but keyed by DriverID instead of SupplierID. The other three fields
 * match.
 */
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
