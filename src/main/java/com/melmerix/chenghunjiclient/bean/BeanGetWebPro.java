/*
 * Wraps one plan ID. The constructor stores it without checking for null or empty.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetWebPro {

    /**
     * PlanID	string	策划ID（必填）
     */
    private String PlanID;
    public BeanGetWebPro(String PlanID){
        this.PlanID=PlanID;
    }
}
