package com.melmerix.chenghunjiclient.bean;

public class BeanSupEditInfo {
    /**
     * Id	string	供应商ID
     * 	Address	string	供应商地址
     * 	Phone	string	供应商电话
     * 	 Abstract	string	供应商简介
     * 	licenseImg	string	执照图片
     * 	AreaId	string	供应商地区
     * 	CoverMap	string	主页图片
     * 	MealMark	string	菜系	当店主持时
     * 	ServiceCharge	string	主持费用	当店主持时
     * 	HeadImg	string	头像图片
     * 	Name	string	名字
     */
    private String Id;
    private String Address;
    private String Phone;
    private String Abstract;
    private String licenseImg;
    private String AreaId;
    private String CoverMap;
    private String MealMark;
    private String ServiceCharge;
    private String HeadImg;
    private String Name;
    public BeanSupEditInfo(String Id,String Address,String Phone,String Abstract,String licenseImg,
                           String AreaId,String CoverMap,String MealMark,String ServiceCharge,
                           String HeadImg,String Name){
        this.Id=Id;
        this.Address=Address;
        this.Phone=Phone;
        this.Abstract=Abstract;
        this.licenseImg=licenseImg;
        this.AreaId=AreaId;
        this.CoverMap=CoverMap;
        this.MealMark=MealMark;
        this.ServiceCharge=ServiceCharge;
        this.HeadImg=HeadImg;
        this.Name=Name;
    }
}
