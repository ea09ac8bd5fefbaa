package com.melmerix.chenghunjiclient.bean;

public class BeanGetSupplier {

    /**
     * 	UserID	string	（必传）用户ID
     * 	OccupationCode	string	（必传）职类型编码 店主持为G12025000 婚车为G12025001
     * 	WeddingDate	string	婚期 yyyy-MM-dd（需要时间段暂定）基础举例时间条件为寻空档
     * 	Region	string	地区
     * 	NameAndPhone	string	店名或者电话号码
     * 	PageIndex	int	（必传）第几页
     * 	PageCount	int	（必传）每页多少条
     */
    private String UserID;
    private String OccupationCode;
    private String WeddingDate;
    private String Region;
    private String NameAndPhone;
    private String PageIndex;
    private String  PageCount;
    public BeanGetSupplier(String UserID,String OccupationCode,String WeddingDate,String Region,String NameAndPhone,String PageIndex,String  PageCount){
        this.UserID = UserID;
        this.OccupationCode = OccupationCode;
        this.WeddingDate = WeddingDate;
        this.Region = Region;
        this.NameAndPhone = NameAndPhone;
        this.PageIndex = PageIndex;
        this. PageCount =  PageCount;
    }
}
