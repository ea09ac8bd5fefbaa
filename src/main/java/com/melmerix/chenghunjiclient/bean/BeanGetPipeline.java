package com.melmerix.chenghunjiclient.bean;

public class BeanGetPipeline {
    /**
     *  UserId	string	用户ID
     *     Type	int	0代表管线Pipleline
     *     管线用户ID:PipeUserID
     *     M友管线用户ID:MFPipeUserID
     *     供应商管线用户ID:SuppUserID
     *     State	int	状态0代表跟进1代表成功2代表失败
     *     PageIndex	int	页数
     *     PageCount	int	每页显示记录数
     */
    private String UserId;
    private int Type;
    private int State;
    private int PageIndex;
    private int PageCount;
    public BeanGetPipeline(String UserId,int Type,int State,int PageIndex,int PageCount){
        this.UserId = UserId;
        this.Type=Type;
        this.State=State;
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
    }
}
