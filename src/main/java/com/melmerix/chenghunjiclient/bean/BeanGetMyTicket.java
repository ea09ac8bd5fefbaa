package com.melmerix.chenghunjiclient.bean;

public class BeanGetMyTicket {

    /**
     * UserId	string	用户ID
     *
     * Type	int	类型0代表未使用1代表已使用
     */
    private String UserId;
    private String Type;
    public BeanGetMyTicket(String UserId,String Type){
        this.UserId=UserId;
        this.Type=Type;
    }
}
