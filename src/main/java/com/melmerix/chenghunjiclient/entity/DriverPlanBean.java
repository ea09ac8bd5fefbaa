/*
 * Serializable, getter-only record of one task scheduled for a driver. It holds the fleet
 * captain's contact details, the wedding venue and date, the task type, title and address, and the
 * ScheduleID and OrderID keys.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class DriverPlanBean implements Serializable{
    //给司机排的车队名字
    private String CaptainName;
    //给司机排的车队电话
    private String CaptainPhone;
    //给司机排的车队图片
    private String CaptainImg;
    //给司机排的婚礼地点（酒店）名字
    private String RummeryName;
    //给司机排的婚礼地点地址
    private String RummeryAddress;
    //给司机排的婚期
    private String WeddingDate;
    //日程安排id
    private String ScheduleID;
    //需要司机做的事情的类型 1为家新郎——婚礼现场 2为婚礼现场回新娘家 3为新娘家——婚礼现场 4为婚礼现场回新郎家
    private int ScheduleType;
    //需要司机做的事情的标题
    private String Title;
    //需要司机做的事情的地址
    private String LogContent;
    //订单ID
    private String OrderID;

    /**
     * ScheduleID and OrderID are strings, so equality checks must use equals rather than ==.
     */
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
     * ScheduleType is the only int field; an unset value reads as 0, which is outside the
     * documented range of 1 to 4.
     */
    public int getScheduleType() {
        return ScheduleType;
    }

    public String getTitle() {
        return Title;
    }

    public String getLogContent() {
        return LogContent;
    }
}
