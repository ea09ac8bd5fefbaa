/*
 * Carries a page number and a count as strings. Nothing here converts or range-checks them.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanPager {
    /**
     * 基础类
     * PageIndex 第n页
     * PageCount 所有条数
     */
    private String PageIndex;
    private String PageCount;
    public BeanPager(String PageIndex,String PageCount){
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
    }
}
