/*
 * Read-only holder for a ResultCode status and the int DeliveryAddressID, which reads 0 when
 * unset.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 新增收获地址返回实体
 */
public class ShippingAddressData {
    public ResultCode getMessage() {
        return Message;
    }

    public int getDeliveryAddressID() {
        return DeliveryAddressID;
    }


    private ResultCode Message;
    private int DeliveryAddressID;//地址对应的id

}
