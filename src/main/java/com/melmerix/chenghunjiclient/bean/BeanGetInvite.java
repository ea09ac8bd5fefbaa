/*
 * Bundles a user ID, a type and two paging values, all as strings, fixed at construction.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetInvite {

    /**
     * 	UserID	string	用户ID
     * 	PageIndex		string	第N页
     * 	PageCount		string	每页多少条
     */
    private String UserID;
    /**
     * Type is stored unchanged like the other fields, with no check on its value.
     */
    private String Type;
    private String PageIndex;
    private String PageCount;
    public BeanGetInvite(String UserID,String Type,String PageIndex,String PageCount){
        this.UserID=UserID;
        this.Type=Type;
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
    }
}
