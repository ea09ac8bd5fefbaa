/*
 * Serializable, getter-only record of one invite relation. It holds a RelaID, the user's id and
 * name, the supplier's id, logo, name, introduction and phone, and a creation time.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class GetInviteBean implements Serializable{

    //上线id
    private String RelaID;
    //用户id
    private String UserID;
    //供应商id
    private String SupplierID;
    //用户名称
    private String UserNmae;
    //供应商logo
    private String Logo;
    //供应商名字
    private String Name;
    //供应商简介
    private String BriefinTroduction;
    //供应商电话
    private String PhoneNo;
    //创建时间
    private String CreateTime;

    public String getRelaID() {
        return RelaID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getSupplierID() {
        return SupplierID;
    }

    /**
     * The field and getter keep the spelling UserNmae, so any code or data keyed on that name must
     * match it exactly.
     */
    public String getUserNmae() {
        return UserNmae;
    }

    public String getLogo() {
        return Logo;
    }

    public String getName() {
        return Name;
    }

    public String getBriefinTroduction() {
        return BriefinTroduction;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    /**
     * CreateTime is a plain string; no date parsing happens here.
     */
    public String getCreateTime() {
        return CreateTime;
    }
}
