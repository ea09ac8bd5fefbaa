/*
 * Read-only, Serializable record of one hall: its ID, its name, its size figures and a logo image,
 * all stored as strings.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * 宴会厅
 */
public class RoomBean implements Serializable {
    public String getBanquetID() {
        return BanquetID;
    }

    public String getBanquetHallName() {
        return BanquetHallName;
    }

    public String getAcreage() {
        return Acreage;
    }

    public String getHeight() {
        return Height;
    }

    public String getMaxTableCount() {
        return MaxTableCount;
    }

    public String getHotelLogo() {
        return HotelLogo;
    }

    private String BanquetID; //宴会厅编号

    private String BanquetHallName; //厅名
    /**
     * Acreage, Height and MaxTableCount are strings, so they read null when unset and must be
     * parsed before any arithmetic.
     */
    private String Acreage; //面积
    private String Height; //高度

    private String MaxTableCount; //厅安排桌数

    private String HotelLogo; //酒店logo
}
