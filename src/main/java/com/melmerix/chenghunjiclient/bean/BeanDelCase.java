package com.melmerix.chenghunjiclient.bean;

public class BeanDelCase {
    /**
     * FacilitatorId : string
     * CaseID : string
     */

    public BeanDelCase(String supplierID, String caseID) {
        // The supplierID argument is stored in the FacilitatorId field.
        FacilitatorId = supplierID;
        CaseID = caseID;
    }

    private String FacilitatorId;
    private String CaseID;
}
