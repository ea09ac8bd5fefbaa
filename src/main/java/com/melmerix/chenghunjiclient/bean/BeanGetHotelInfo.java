/*
 * Holds one Id string, fixed at construction and never readable except by reflection.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetHotelInfo {
    /**
     * 基础类
     */
    private String Id;
    public BeanGetHotelInfo(String Id){
        this.Id=Id;
    }
}
