/*
 * Pairs a FacilitatorID String with an int Type whose sample value is 0.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanFacilitatorID {
    /**
     * FacilitatorID : string
     * Type : 0
     */

    public BeanFacilitatorID(String facilitatorID, int type) {
        FacilitatorID = facilitatorID;
        Type = type;
    }

    private String FacilitatorID;
    private int Type;
}
