package com.melmerix.chenghunjiclient.bean;

public class BeanGetKeyuan {

    /**
     * IdentityId	string	用户ID
     * 	SortField	int	排序字段0是按接件数1是按好评度（必填）
     * 	Sort	int	排序方式0是升序，1是降序（必填）
     * 	PageIndex	int	第几页（必填）
     * 	PageCount	int	每页多少条（必填）
     * 	DistributionType	int	分发类型 0是平台分发1是供应商推荐分发
     * 	State	int	0是可抢，1是不可抢
     * 	AreaId	string	地区唯一标识
     */
    private String IdentityId;
    private int SortField;
    private int Sort;
    private int PageIndex;
    private int PageCount;
    private int DistributionType;
    private int State;
    private String AreaId;
    public BeanGetKeyuan(String IdentityId, int SortField, int Sort,
                         int PageIndex, int PageCount, int DistributionType, int State, String AreaId){

        this.IdentityId = IdentityId;
        this.SortField = SortField;
        this.Sort=Sort;
        this.PageIndex=PageIndex;
        this.PageCount = PageCount;
        this.DistributionType = DistributionType;
        this.State=State;
        this.AreaId=AreaId;


    }
}
