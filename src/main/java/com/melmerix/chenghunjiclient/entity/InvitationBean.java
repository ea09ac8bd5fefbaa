/*
 * One VIP invitation record with its reward breakdown in MakeMoneyData. Money is kept as a String,
 * not a number.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * VIP邀请记录
 */
public class InvitationBean {
    private String Name;
    private String Phone;
    private String Money;
    //审核状态：0审核中，1审核通过，2审核未通过
    private int AuditStatus;
    private List<MakeMoneyBean> MakeMoneyData;
    /**
     * CanSee is the only field with a setter, so it is the one value the client can change after
     * the record arrives.
     */
    private boolean CanSee;

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getMoney() {
        return Money;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public List<MakeMoneyBean> getMakeMoneyData() {
        return MakeMoneyData;
    }

    public boolean isCanSee() {
        return CanSee;
    }

    public void setCanSee(boolean canSee) {
        CanSee = canSee;
    }
}
