/*
 * Holds an order record: provider id and name, phone, distribution line, user name, a second
 * provider name, money as a string, int codes for payment form, order status and payment state, a
 * dismissal reason and a creation time.
 */
package com.melmerix.chenghunjiclient.entity;

public class PresentBean {
    private String Id;
    private String FacilitatorId;
    private String FacilitatorName;
    private String Phone;
    private String DistributionLine;
    private String UserName;
    /**
     * DistributionFacilitatorName is kept apart from FacilitatorName, so one record can name two
     * different providers.
     */
    private String DistributionFacilitatorName;
    private String Money;
    /**
     * Unset int codes read as 0, which matches the first listed value of each code, so a missing
     * PaymentType looks the same as cash.
     */
    private int PaymentType;//付款形式(0.现金，1.美婳币) 如果是现金，链接提现页面
    private int Type;//订单状态(0.待打款，1.待审核，2审核通过，3.驳回)
    /**
     * Nothing in this class ties DismissReason to Type, so read it together with Type == 3.
     */
    private String DismissReason;//驳回原因
    private int MakePayment;//付款状况(0.未付款，1.已付款)
    private String CreateTime;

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

    public String getMoney() {
        return Money;
    }

    public String getDistributionLine() {
        return DistributionLine;
    }

    public String getDismissReason() {
        return DismissReason;
    }
}
