/*
 * Paged request for dynamics; the constructor stores PageIndex and PageCount as given, with no
 * range check.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 动态列表请求：Type 0 全部动态，1 只要UserId本人的动态
 */
public class BeanGetDynamic {
    private String UserId;
    private int Type;
    private int PageIndex;
    private int PageCount;

    public BeanGetDynamic(String userId, int type, int pageIndex, int pageCount) {
        UserId = userId;
        Type = type;
        PageIndex = pageIndex;
        PageCount = pageCount;
    }
}
