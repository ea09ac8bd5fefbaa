package com.melmerix.chenghunjiclient.bean;

public class BeanGetCase {
    /**
     * FacilitatorId : string
     */

    public BeanGetCase(String facilitatorId) {
        // this. is optional here, because the parameter name differs in case from the field.
        this.FacilitatorId = facilitatorId;
    }

    private String FacilitatorId;
}
