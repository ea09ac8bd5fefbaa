/*
 * Holds Name, Phone, FacilitatorId and Money as four Strings; Money stays text, so an amount like
 * 5000 is passed as "5000".
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddFanhuan {

    /**
     * Name : string
     * Phone : string
     * FacilitatorId : string
     * Money : 5000
     */

    public BeanAddFanhuan(String name, String phone, String facilitatorId, String money) {
        Name = name;
        Phone = phone;
        FacilitatorId = facilitatorId;
        Money = money;
    }

    private String Name;
    private String Phone;
    private String FacilitatorId;
    private String Money;

}
