/*
 * Getter-only record of one driver: id, name, phone and image, all strings. No constructor or
 * setters are declared, so nothing shown here assigns the fields.
 */
package com.melmerix.chenghunjiclient.entity;

public class AssignCarBean {
    //司机ID
    private String DriverID;
    //司机名称
    private String DriverName;
    //司机电话
    private String DriverPhone;
    //司机图片
    private String DriverImg;

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public String getDriverImg() {
        return DriverImg;
    }
}
