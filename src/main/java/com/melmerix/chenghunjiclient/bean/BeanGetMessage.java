/*
 * Paged request for articles in one category; the constructor stores all three values as given,
 * with no defaults or range checks.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetMessage {

    /**
     * WeddingInformationID 分类ID（空为全部）
     * PageIndex (第n页)
     * PageCount(每页多少条)
     */
    private String WeddingInformationID;
    private int PageIndex;
    private int PageCount;

    public BeanGetMessage(String WeddingInformationID, int PageIndex, int PageCount) {
        this.WeddingInformationID = WeddingInformationID;
        this.PageIndex = PageIndex;
        this.PageCount = PageCount;
    }
}
