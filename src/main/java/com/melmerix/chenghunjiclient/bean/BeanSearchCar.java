package com.melmerix.chenghunjiclient.bean;

public class BeanSearchCar {
    /**
     * 	SupplierID	string	供应商唯一标识ID
     * 	UserPhone	string	搜索项目关键字（用户手机号）
     * 	PageIndex	string	第几页
     * 	PageCount	string	每页多少条
     * 	接钥匙时间： KeyStartTime
     * 	还车时间：  KeyEndTime
     */
    private String SupplierID;
    private String UserPhone;
    private String PageIndex;
    private String PageCount;
    public BeanSearchCar(String SupplierID,String UserPhone,String PageIndex,String PageCount){
        this.SupplierID=SupplierID;
        this.UserPhone=UserPhone;
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
    }
}
