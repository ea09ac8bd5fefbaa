package com.melmerix.chenghunjiclient.bean;

public class BeanGetSupPipeline {
    /**
     * （必传）状态 0代表管线，1代表预约，2代表M友入驻，3代表M友结算，4代表个人入驻（目前供应商PC端是传0）
     * 	ActivityType	int	（必传）1为基础管线2为M友入驻3为供应商入驻
     * 	PageIndex	int	（必传）第几页
     * 	PageCount	int	（必传）每页多少条
     * 	PayType	int	0所有 1微信 2线下 3余额 4积分 5刷卡
     * 	FacilitatorId	string	供应商ID
     * 	UserNamePhone	string	手机或者用户名
     */
    private int Type;
    private int ActivityType;
    private int PageIndex;
    private int PageCount;
    private int PayType;
    private String FacilitatorId;
    private String UserNamePhone;

    public BeanGetSupPipeline(int Type,int ActivityType,int PageIndex,int PageCount,int PayType, String FacilitatorId, String UserNamePhone){
         this.Type=Type;
         this.ActivityType=ActivityType;
         this.PageIndex=PageIndex;
         this.PageCount=PageCount;
         this.PayType=PayType;
         this.FacilitatorId=FacilitatorId;
         this.UserNamePhone=UserNamePhone;
    }
}
