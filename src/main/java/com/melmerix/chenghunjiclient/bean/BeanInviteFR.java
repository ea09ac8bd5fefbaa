/*
 * Holds a user ID plus a page number and a page size, all fixed by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 邀请记录（分页）
 */
public class BeanInviteFR {
    private String UserId;
    private int PageIndex;
    private int PageCount;

    public BeanInviteFR(String UserId, int PageIndex, int PageCount) {
        this.UserId = UserId;
        this.PageIndex = PageIndex;
        this.PageCount = PageCount;
    }
}
