package com.melmerix.chenghunjiclient.bean;

public class BeanWedCase {

    /**
     * 	EmployeeID	string	项目号（必填）
     */
    private String EmployeeID;
    /**
     * EmployeeID is required per the note, but it is stored without a check.
     */
    public BeanWedCase(String EmployeeID){
        this.EmployeeID=EmployeeID;
    }
}
