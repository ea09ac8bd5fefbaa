package com.melmerix.chenghunjiclient.bean;

public class BeanGetInviteRecord {

    /**
     *   UserId	string	用户ID
     * 	PageIndex	int	第几页
     * 	PageCount	int	每页多少条
     */
    private String UserId;
    private int PageIndex;
    private int PageCount;
    public BeanGetInviteRecord(String UserId, int PageIndex,int PageCount){
        this.UserId = UserId;
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
    }
}
