/*
 * Groups an InviteID with the invited person's name and phone number. The constructor takes them
 * in field order, and no getters exist.
 */
package com.melmerix.chenghunjiclient.bean;

public class PhoneNumberInviteBean {

    //上级id
    private String InviteID;
    //名称
    private String BeinvitedName;
    //手机号
    private String BeinvitedPhone;

    public PhoneNumberInviteBean(String inviteID, String beinvitedName, String beinvitedPhone) {
        InviteID = inviteID;
        BeinvitedName = beinvitedName;
        BeinvitedPhone = beinvitedPhone;
    }
}
