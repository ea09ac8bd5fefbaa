/*
 * Request for a new shipping address; every field is a String set in the constructor and never
 * changed afterwards.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 新增收货地址；UserID 为所属对象的id或用户id
 */
public class ShippingAddressBean {
    private String Type;
    private String UserID;
    private String AreaID;
    private String Address;
    private String Consignee;
    private String ConsigneePhone;
    private String PostCode;

    public ShippingAddressBean(String type, String userID, String areaID, String address, String consignee, String consigneePhone, String postCode) {
        Type = type;
        UserID = userID;
        AreaID = areaID;
        Address = address;
        Consignee = consignee;
        ConsigneePhone = consigneePhone;
        PostCode = postCode;
    }

    /**
     * Overload for numeric user IDs: String.valueOf turns the long 12345 into "12345", and the
     * call then goes through the String constructor, so both paths store identical fields.
     */
    public ShippingAddressBean(String type, long userID, String areaID, String address, String consignee, String consigneePhone, String postCode) {
        this(type, String.valueOf(userID), areaID, address, consignee, consigneePhone, postCode);
    }
}
