/*
 * Holds an InviteID plus PageIndex and PageCount, kept as strings rather than ints; the
 * constructor is the only writer.
 */
package com.melmerix.chenghunjiclient.bean;

public class InvitePhoneBean {
    private String PageIndex;
    private String PageCount;
    private String InviteID;

    /**
     * Argument order puts the two paging values first and the InviteID last.
     */
    public InvitePhoneBean(String pageIndex, String pageCount, String inviteID) {
        PageIndex = pageIndex;
        PageCount = pageCount;
        InviteID = inviteID;
    }
}
