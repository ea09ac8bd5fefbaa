/*
 * Describes a schedule entry for one supplier: a title, a time and log text, each a String copied
 * from the constructor, with no field validated.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddPlan {


    /**
     * SupplierID : string
     * Title : string
     * SupplierTime : string
     * LogContent : string
     */

    public BeanAddPlan(String supplierID, String title, String supplierTime, String logContent) {
        SupplierID = supplierID;
        Title = title;
        SupplierTime = supplierTime;
        LogContent = logContent;
    }

    private String SupplierID;
    private String Title;
    private String SupplierTime;
    private String LogContent;
}
