/*
 * Pairs a FacilitatorId with a CaseID, both Strings; BeanGetCase uses the same FacilitatorId key
 * alone.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDelCase {
    /**
     * FacilitatorId : string
     * CaseID : string
     */

    public BeanDelCase(String facilitatorId, String caseID) {
        FacilitatorId = facilitatorId;
        CaseID = caseID;
    }

    private String FacilitatorId;
    private String CaseID;
}
