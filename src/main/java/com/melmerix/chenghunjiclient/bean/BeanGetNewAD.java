/*
 * Holds a user Id plus a page number and page size for a paged request.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetNewAD {

    /**
     * Id  用户标识（登录了的话传用户标识，没登陆的传0）
     * PageIndex (第n页)
     * PageCount(每页多少条)
     */
    private String Id;
    /**
     * The paging values are primitive ints, so they can never be null.
     */
    private int PageIndex;
    private int PageCount;
    public BeanGetNewAD(String Id,int PageIndex,int PageCount){
        this.Id=Id;
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
    }
}
