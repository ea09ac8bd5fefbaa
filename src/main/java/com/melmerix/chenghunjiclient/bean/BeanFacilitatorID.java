package com.melmerix.chenghunjiclient.bean;

public class BeanFacilitatorID {
    /**
     * FacilitatorID : string
     * Type : 0
     */

    public BeanFacilitatorID(String facilitatorID, int type) {
        FacilitatorID = facilitatorID;
        // FacilitatorID is a String and Type is an int code, as the listing's 0 sample shows.
        Type = type;
    }

    private String FacilitatorID;
    private int Type;
}
