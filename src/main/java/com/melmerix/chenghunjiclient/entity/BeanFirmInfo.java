/*
 * Data from the first company-registration step. It implements Serializable so the whole object
 * can be stored as one Intent or Bundle extra. All eleven values are fixed at construction and
 * exposed only through getters, so a later step can read them but not change them. Field names
 * differ slightly from BeanRegFirm (Orgcode against OrgCode, LicenseImg against Businesslicense),
 * so building one from the other means copying field by field.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * 企业注册第一步填写的资料，传给第二步
 */
public class BeanFirmInfo implements Serializable {
    private String Orgcode;
    private String CorpName;
    private String CorpAlias;
    private String LicenseImg;
    private String ManagerName;
    private String UserTel;
    private String AreaID;
    private String Address;
    private String AuthCodeID;
    private String UserName;
    private String Phone;

    /**
     * All eleven parameters are Strings in a fixed order, so swapping two of them still compiles;
     * keep call sites in step with this order.
     */
    public BeanFirmInfo(String orgcode, String corpName, String corpAlias, String licenseImg, String managerName,
                        String userTel, String areaID, String address, String authCodeID, String userName, String phone) {
        Orgcode = orgcode;
        CorpName = corpName;
        CorpAlias = corpAlias;
        LicenseImg = licenseImg;
        ManagerName = managerName;
        UserTel = userTel;
        AreaID = areaID;
        Address = address;
        AuthCodeID = authCodeID;
        UserName = userName;
        Phone = phone;
    }

    public String getOrgcode() {
        return Orgcode;
    }

    public String getCorpName() {
        return CorpName;
    }

    public String getCorpAlias() {
        return CorpAlias;
    }

    public String getLicenseImg() {
        return LicenseImg;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getUserTel() {
        return UserTel;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getAddress() {
        return Address;
    }

    public String getAuthCodeID() {
        return AuthCodeID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPhone() {
        return Phone;
    }
}
