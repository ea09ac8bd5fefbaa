/*
 * Getter-only record of a car assignment. It combines the fleet captain's name, phone and image
 * with the wedding venue name and address, the wedding date, and the ScheduleID and OrderID keys.
 */
package com.melmerix.chenghunjiclient.entity;

public class CarNewAddBean {
    //以下数据为分派司机和分派婚车界面新增的参数
    //车队是否确认
    private int StatuType;
    //车队名字
    private String CaptainName;
    //车队电话
    private String CaptainPhone;
    //车队图片
    private String CaptainImg;
    //婚礼地址（酒店）名称
    private String RummeryName;
    //婚礼地址
    private String RummeryAddress;
    //婚期
    private String WeddingDate;
    //日程安排id
    private String ScheduleID;
    //订单ID
    private String OrderID;

    public String getScheduleID() {
        return ScheduleID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getCaptainName() {
        return CaptainName;
    }

    public String getCaptainPhone() {
        return CaptainPhone;
    }

    public String getCaptainImg() {
        return CaptainImg;
    }

    public String getRummeryName() {
        return RummeryName;
    }

    public String getRummeryAddress() {
        return RummeryAddress;
    }

    public String getWeddingDate() {
        return WeddingDate;
    }

    /**
     * StatuType is the only int field and reads 0 when never set; every other value, dates and ids
     * included, comes back as a string.
     */
    public int getStatuType() {
        return StatuType;
    }
}
