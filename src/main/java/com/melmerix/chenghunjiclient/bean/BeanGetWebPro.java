package com.melmerix.chenghunjiclient.bean;

public class BeanGetWebPro {

    /**
     * PlanID	string	策划ID（必填）
     */
    private String PlanID;
    /**
     * PlanID is required per the note above, but it is stored without a check.
     */
    public BeanGetWebPro(String PlanID){
        this.PlanID=PlanID;
    }
}
