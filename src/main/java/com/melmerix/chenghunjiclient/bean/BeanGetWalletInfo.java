package com.melmerix.chenghunjiclient.bean;

public class BeanGetWalletInfo {
    /**
     * 	PageIndex	int	第几页
     * 	PageCount	int	每页多少条
     * 	FacilitatorId	string	供应商id当前Id
     * 	Type	int	（必传）1是可结算，2是历史结算
     */
    private int PageIndex;
    private int PageCount;
    private String FacilitatorId;
    private int Type;
    public BeanGetWalletInfo(int PageIndex,int PageCount,String FacilitatorId,int Type){
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
        this.FacilitatorId=FacilitatorId;
        this.Type=Type;
    }
}
