package com.melmerix.chenghunjiclient.bean;

public class BeanGetHotelInfo {
    /**
     * 基础类
     */
    private String Id;
    /**
     * Stores Id as given. Null or empty is not rejected.
     */
    public BeanGetHotelInfo(String Id){
        this.Id=Id;
    }
}
