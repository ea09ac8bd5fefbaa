/*
 * Wraps exactly one supplier identifier string, assigned in the constructor and otherwise
 * reachable only by reflection.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanOnlyFacilitatorId {

    /**
     * 	FacilitatorId	string	供应商唯一标识ID
     */
    private String FacilitatorId;
    public BeanOnlyFacilitatorId(String FacilitatorId){
        this.FacilitatorId=FacilitatorId;
    }

}
