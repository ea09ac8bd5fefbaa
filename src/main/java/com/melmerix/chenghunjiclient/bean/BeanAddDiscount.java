/*
 * Pairs a FacilitatorId with a Discount kept as text, such as "0.95" from the sample above.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddDiscount {
    /**
     * FacilitatorId : string
     * Discount : 0.95
     */
    public BeanAddDiscount(String facilitatorId, String discount) {
        FacilitatorId = facilitatorId;
        Discount = discount;
    }

    private String FacilitatorId;
    private String Discount;

}
