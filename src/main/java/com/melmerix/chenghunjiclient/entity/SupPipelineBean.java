/*
 * Read-only, Serializable record of one pipeline entry. It is mostly string fields, such as names,
 * phones, times and dates, Money, DismissReason and Meno, plus the int codes PaymentType,
 * MakePayment, Type, MakeMoney and ActivityType. No method assigns a field, so strings read null
 * and ints read 0 until they are filled from outside. As a result, an int code of 0 cannot be told
 * apart from an unset one.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * 供应商管道
 */

public class SupPipelineBean implements Serializable {

    public int getActivityType() {
        return ActivityType;
    }

    public String getId() {
        return Id;
    }

    public String getFacilitatorId() {
        return FacilitatorId;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public int getMakePayment() {
        return MakePayment;
    }

    public int getType() {
        return Type;
    }

    public String getDistributionFacilitatorName() {
        return DistributionFacilitatorName;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Money is a String while MakeMoney is an int; the two are separate fields, and nothing here
     * relates them.
     */
    public String getMoney() {
        return Money;
    }

    public String getDistributionLine() {
        return DistributionLine;
    }

    public String getDismissReason() {
        return DismissReason;
    }

    public String getWeddingDate() {
        return WeddingDate;
    }

    public String getMeno() {
        return Meno;
    }

    public String getSinglePersonPhone() {
        return SinglePersonPhone;
    }

    public int getMakeMoney() {
        return MakeMoney;
    }

    private String Id;
    private String FacilitatorId;
    private String FacilitatorName;
    private String Phone;
    private String CreateTime;
    private int PaymentType;
    private int MakePayment;
    private int Type;
    private String DistributionFacilitatorName;//(云组长)
    private String UserName;
    private String DistributionLine;
    private String DismissReason;
    private String WeddingDate;
    private String Meno;
    private String SinglePersonPhone;
    private int MakeMoney;
    private String Money;
    /**
     * An unset value reads 0, which matches none of the codes listed here.
     */
    private int ActivityType; //1--普通；4--双十一；5--新人
}
