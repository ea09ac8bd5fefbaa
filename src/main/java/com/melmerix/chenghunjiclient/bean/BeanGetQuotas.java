package com.melmerix.chenghunjiclient.bean;

public class BeanGetQuotas {

    /**
     *  UserId	string	用户ID
     * 	Type	int	类型0代表剩余发布额度1代表剩余可领取的M友个数
     */
    private String UserId;
    private int Type;
    public BeanGetQuotas(String UserId,int Type){
        this.UserId = UserId;
        this.Type = Type;
    }
}
