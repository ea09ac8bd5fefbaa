/*
 * Getter-only record of a driver assignment: car model name, driver name, phone number, image
 * address and answer status. AnswerStatus is kept as a string, not a number, so comparisons need
 * string equality.
 */
package com.melmerix.chenghunjiclient.entity;

public class AssignDriverBean {

    private String ModelName;//车名
    private String Name;//司机姓名
    private String PhoneNo;//司机电话号码
    private String Img;//司机图像地址
    private String AnswerStatus;//接单状态

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getName() {
        return Name;
    }

    public String getImg() {
        return Img;
    }

    public String getModelName() {
        return ModelName;
    }

    public String getAnswerStatus() {
        return AnswerStatus;
    }
}
