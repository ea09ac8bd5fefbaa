/*
 * Wraps one EmployeeID string. The constructor stores it without any check.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanWedCase {

    /**
     * 	EmployeeID	string	项目号（必填）
     */
    private String EmployeeID;
    public BeanWedCase(String EmployeeID){
        this.EmployeeID=EmployeeID;
    }
}
