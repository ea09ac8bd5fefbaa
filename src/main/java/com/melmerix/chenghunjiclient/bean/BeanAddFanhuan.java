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
        // Money is passed as text, like the 5000 in the listing, and no number check happens here.
        Money = money;
    }

    private String Name;
    private String Phone;
    private String FacilitatorId;
    private String Money;

}
