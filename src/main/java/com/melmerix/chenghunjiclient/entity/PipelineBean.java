/*
 * Holds an order record for a provider: ids, provider name, distribution line, money as a string,
 * a creation time, and int codes for payment form, order status, payment state and order type.
 */
package com.melmerix.chenghunjiclient.entity;

public class PipelineBean {
    private String Id;
    private String FacilitatorId;
    private String FacilitatorName;
    private String DistributionLine;
    private String Money;
    /**
     * These int codes default to 0 when unset, which reads as the first listed value, such as
     * pending payment for Type or unpaid for MakePayment; OrderType lists no 0 code.
     */
    private int PaymentType;//付款形式(0.现金，1.美婳币)
    private int Type;//订单状态(0.待打款，1.待审核，2审核通过，3.驳回)
    private int MakePayment;//付款状况(0.未付款，1.已付款)
    private String CreateTime;
    private int OrderType;//订单类型(1.商品订单，2.比例订单)

    public String getId() {
        return Id;
    }

    public String getFacilitatorId() {
        return FacilitatorId;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public int getOrderType() {
        return OrderType;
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

    public String getMoney() {
        return Money;
    }

    public String getDistributionLine() {
        return DistributionLine;
    }
}
