package com.melmerix.chenghunjiclient.bean;

/**
 * Page index and count are Strings, so pass numbers as text.
 */
public class InvitePhoneBean {
    private String PageIndex;
    private String PageCount;
    private String InviteID;

    public InvitePhoneBean(String pageIndex, String pageCount, String inviteID) {
        PageIndex = pageIndex;
        PageCount = pageCount;
        InviteID = inviteID;
    }
}
