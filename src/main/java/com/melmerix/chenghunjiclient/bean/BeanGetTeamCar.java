/*
 * Pairs a supplier ID with a desired-date string. The date is kept as raw text, with no parsing or
 * format check.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetTeamCar {

    /**
     * 	SupplierID	string	供应商唯一标识ID
     * 	DriverTime	string	期望日期
     */
    private String SupplierID;
    private String DriverTime;
    public BeanGetTeamCar(String SupplierID,String DriverTime){
        this.SupplierID=SupplierID;
        this.DriverTime=DriverTime;
    }
}
