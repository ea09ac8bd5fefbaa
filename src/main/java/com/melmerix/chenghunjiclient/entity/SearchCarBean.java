/*
 * Read-only record of one listed person, holding a user ID, an avatar, a name, a Parent value and
 * a phone number; all are strings that stay null until set from outside.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 司机列表项实体
 */

public class SearchCarBean {
    public String getUserID() {
        return UserID;
    }

    public String getHeadportrait() {
        return Headportrait;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getParent() {
        return Parent;
    }

    public String getPhone() {
        return Phone;
    }

    private String UserID; //用户id
    private String Headportrait; //头像
    private String TrueName; //真实姓名
    private String Parent; //父catageryId（位置）
    private String Phone; //手机号
}
