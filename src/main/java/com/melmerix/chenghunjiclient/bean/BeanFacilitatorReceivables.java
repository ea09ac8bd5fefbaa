/*
 * Request that records a payment taken by a supplier: who took it, from which customer, how much
 * and for which payment stage. Money is the only numeric field; WeddingDate and MoneyType are
 * plain strings, so their format and allowed values are not checked here and depend on the caller.
 * The constructor is the only way to set any value.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanFacilitatorReceivables {
    /**
     * FacilitatorId	string	供应商ID
     * StoreId	string	关联商家ID（成婚纪为全0）
     * Money	int	金额
     * Phone	string	客户手机号
     * UserName	string	客户姓名
     * WeddingDate	string	婚期 yyyy-MM-dd
     * MoneyType	string	消费类型 首款、再款、尾款、全款
     * SinglePersonId	string	接单人用户ID
     */
    private String FacilitatorId;
    private String StoreId;
    private int Money;
    private String Phone;
    private String UserName;
    private String WeddingDate;
    private String MoneyType;
    private String SinglePersonId;

    public BeanFacilitatorReceivables(String FacilitatorId, String StoreId, int Money, String Phone, String UserName,
                                      String WeddingDate, String MoneyType, String SinglePersonId) {
        this.FacilitatorId = FacilitatorId;
        this.StoreId = StoreId;
        this.Money = Money;
        this.Phone = Phone;
        this.UserName = UserName;
        this.WeddingDate = WeddingDate;
        this.MoneyType = MoneyType;
        this.SinglePersonId = SinglePersonId;
    }
}
