/*
 * Pairs a supplier ID with free-text content under the field name Meno. Both are stored unchanged.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanPublishKeYuan {

    /**
     * FacilitatorId	string	供应商Id
     * 	Meno	string	内容
     */
    private String FacilitatorId;
    private String Meno;
    public BeanPublishKeYuan(String FacilitatorId,String Meno){
        this.FacilitatorId=FacilitatorId;
        this.Meno=Meno;
    }
}
