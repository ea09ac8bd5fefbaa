/*
 * VIP invitation history response: a result code plus the InvitationBean records in Data.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我的VIP邀请记录
 */
public class ResultVipInvite {
    private ResultCode Message;
    private List<InvitationBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<InvitationBean> getData() {
        return Data;
    }
}
