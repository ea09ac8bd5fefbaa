package com.melmerix.chenghunjiclient.bean;

public class BeanPublishKeYuan {

    /**
     * FacilitatorId	string	供应商Id
     * 	Meno	string	内容
     */
    private String FacilitatorId;
    private String Meno;
    /**
     * FacilitatorId comes first, then Meno. Both are Strings, so a swap compiles.
     */
    public BeanPublishKeYuan(String FacilitatorId,String Meno){
        this.FacilitatorId=FacilitatorId;
        this.Meno=Meno;
    }
}
