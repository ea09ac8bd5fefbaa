/*
 * Carries a single commodity identifier, set once in the constructor and never changed.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetGoodModel {
    /**
     * 基础类
     */
    private String CommodityId;
    public BeanGetGoodModel(String CommodityId){
        this.CommodityId = CommodityId;
    }
}
