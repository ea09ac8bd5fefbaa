/*
 * Carries a UserId and DynamicID together with PageIndex and PageCount paging values; all four are
 * set only by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class DynamicLikeBean {

    private String UserId;
    private String DynamicID;
    private int PageIndex;
    private int PageCount;

    public DynamicLikeBean(String userId, String dynamicID, int pageIndex, int pageCount) {
        UserId = userId;
        DynamicID = dynamicID;
        PageIndex = pageIndex;
        PageCount = pageCount;
    }
}
