package com.melmerix.chenghunjiclient.bean;

public class BeanGetGoodModel {
    /**
     * 基础类
     */
    private String CommodityId;
    /**
     * The argument is stored as CommodityId. No check is made, so null passes through.
     */
    public BeanGetGoodModel(String CategoryGoodsId){
        this.CommodityId = CategoryGoodsId;
    }
}
