/*
 * Holds every field of a registration form: phone, password and name, identity photos, licences,
 * vehicle details, age, company, region, address and the verification code. It can be built in two
 * ways. The 17-argument constructor fills every field except the invite code. The empty
 * constructor leaves all fields null, and setters then fill them one by one. Each field except the
 * invite code has a plain getter and setter pair, so the object works as a mutable carrier.
 * Because it is Serializable, it can be written with standard Java serialization.
 */
package com.melmerix.chenghunjiclient.bean;

import java.io.Serializable;

/**
 * Java serialization writes all eighteen instance fields, since none of them is transient or
 * static.
 */
public class BeanRegister implements Serializable {
    /**
     * This is the only way to set the invite code. Neither constructor assigns it, and no getter
     * reads it back.
     */
    public void setYQCode(String YQCode) {
        this.YQCode = YQCode;
    }

    /**
     * PhoneNo 手机号（必填）
     * String	密码（必填）
     * 姓名（必填）
     * String	职业：1:码 2，新人
     * String	身份证正面,照片编码（逗号隔开首张为用户头像）
     * String	身份证反面
     * String	手持身份证照片，照片编码（逗号隔开）
     * String	营业执照，照片编码（逗号隔开）
     * String	LOGO，照片编码
     * String	驾驶证，照片编码（逗号隔开）
     * 机型编码
     * 车牌号
     * 年龄
     * 所有者公司
     * String	地区编码
     * String	地址
     * String	验证码编码（必填）
     */
    private String YQCode; //邀请码
    private String PhoneNo; //手机号（必填）
    private String UserPwd; //string	密码（必填）
    private String TrueName;    //姓名（必填）
    private String Profession;  //String	职业：1:码 2，新人
    private String FrontIDcard;     //String	身份证正面,照片编码（逗号隔开首张为用户头像）
    private String negativeIDcard;      //String	身份证反面
    private String HandheldIDcard;      //String	手持身份证照片，照片编码（逗号隔开）
    private String Businesslicense;     //String	营业执照，照片编码（逗号隔开）
    private String Logo;    //String	LOGO，照片编码
    private String Drivinglicense;      //String	驾驶证，照片编码（逗号隔开）
    private String ModelID; //机型编码
    private String CorpID;  //车牌号
    private String Age; //年龄
    private String OwnedCompany;    //所有者公司
    private String Region;      //String	地区编码
    private String Adress;      //String	地址
    private String AuthCodeID;  //验证码编码（必填）
    /**
     * Leaves all eighteen fields null. Callers must then fill required ones, such as the phone,
     * password and verification code, through the setters.
     */
    public BeanRegister() {
    }
    /**
     * Parameter order matches field order from PhoneNo to AuthCodeID. Every parameter is a String,
     * so swapping two adjacent arguments still compiles without warning. YQCode stays null unless
     * setYQCode is called afterwards.
     */
    public BeanRegister(String PhoneNo, String UserPwd, String TrueName,
                        String Profession, String FrontIDcard, String negativeIDcard, String HandheldIDcard,
                        String Businesslicense, String Logo, String Drivinglicense, String ModelID,
                        String CorpID, String Age, String OwnedCompany, String Region, String Adress,
                        String AuthCodeID) {
        this.PhoneNo = PhoneNo;
        this.UserPwd = UserPwd;
        this.TrueName = TrueName;
        this.Profession = Profession;
        this.FrontIDcard = FrontIDcard;
        this.negativeIDcard = negativeIDcard;
        this.HandheldIDcard = HandheldIDcard;
        this.Businesslicense = Businesslicense;
        this.Logo = Logo;
        this.Drivinglicense = Drivinglicense;
        this.ModelID = ModelID;
        this.CorpID = CorpID;
        this.Age = Age;
        this.OwnedCompany = OwnedCompany;
        this.Region = Region;
        this.Adress = Adress;
        this.AuthCodeID = AuthCodeID;
    }
    /**
     * Getters return the stored reference as is. Setters overwrite it with no null or format
     * check.
     */
    public String getPhoneNo() {
        return PhoneNo;
    }
    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }
    public String getUserPwd() {
        return UserPwd;
    }
    public void setUserPwd(String UserPwd) {
        this.UserPwd = UserPwd;
    }
    public String getTrueName() {
        return TrueName;
    }
    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }
    public String getProfession() {
        return Profession;
    }
    public void setProfession(String Profession) {
        this.Profession = Profession;
    }
    public String getFrontIDcard() {
        return FrontIDcard;
    }
    public void setFrontIDcard(String FrontIDcard) {
        this.FrontIDcard = FrontIDcard;
    }
    /**
     * The accessor uses a capital N while the field starts lowercase, which follows the usual bean
     * naming for a property called negativeIDcard.
     */
    public String getNegativeIDcard() {
        return negativeIDcard;
    }
    public void setNegativeIDcard(String negativeIDcard) {
        this.negativeIDcard = negativeIDcard;
    }
    public String getHandheldIDcard() {
        return HandheldIDcard;
    }
    public void setHandheldIDcard(String HandheldIDcard) {
        this.HandheldIDcard = HandheldIDcard;
    }
    public String getBusinesslicense() {
        return Businesslicense;
    }
    public void setBusinesslicense(String Businesslicense) {
        this.Businesslicense = Businesslicense;
    }
    public String getLogo() {
        return Logo;
    }
    public void setLogo(String Logo) {
        this.Logo = Logo;
    }
    public String getDrivinglicense() {
        return Drivinglicense;
    }
    public void setDrivinglicense(String Drivinglicense) {
        this.Drivinglicense = Drivinglicense;
    }
    public String getModelID() {
        return ModelID;
    }
    public void setModelID(String ModelID) {
        this.ModelID = ModelID;
    }
    public String getCorpID() {
        return CorpID;
    }
    public void setCorpID(String CorpID) {
        this.CorpID = CorpID;
    }
    /**
     * Age is held as text, so any numeric check falls to the caller.
     */
    public String getAge() {
        return Age;
    }
    public void setAge(String Age) {
        this.Age = Age;
    }
    public String getOwnedCompany() {
        return OwnedCompany;
    }
    public void setOwnedCompany(String OwnedCompany) {
        this.OwnedCompany = OwnedCompany;
    }
    public String getRegion() {
        return Region;
    }
    public void setRegion(String Region) {
        this.Region = Region;
    }
    public String getAdress() {
        return Adress;
    }
    public void setAdress(String Adress) {
        this.Adress = Adress;
    }
    public String getAuthCodeID() {
        return AuthCodeID;
    }
    public void setAuthCodeID(String AuthCodeID) {
        this.AuthCodeID = AuthCodeID;
    }
}
