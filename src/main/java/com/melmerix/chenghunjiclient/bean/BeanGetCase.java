/*
 * Wraps one FacilitatorId String; this. is optional because the parameter name differs from the
 * field in case.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCase {
    /**
     * FacilitatorId : string
     */

    public BeanGetCase(String facilitatorId) {
        this.FacilitatorId = facilitatorId;
    }

    private String FacilitatorId;
}
