package com.melmerix.chenghunjiclient.bean;

public class BeanAddDiscount {
    /**
     * FacilitatorId : string
     * Discount : 0.95
     */
    public BeanAddDiscount(String facilitatorId, String discount) {
        FacilitatorId = facilitatorId;
        // Discount is a String, so the caller supplies its text form, such as 0.95.
        Discount = discount;
    }

    private String FacilitatorId;
    private String Discount;

}
