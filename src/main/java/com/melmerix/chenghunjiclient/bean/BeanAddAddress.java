/*
 * Carries seven address values, all as Strings copied straight from the constructor arguments,
 * with no accessors, so the values are fixed once built.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddAddress {

    /**
     * UserId : string
     * AreaId : string
     * DetailedAddress : string
     * Consignee : string
     * ConsigneePhone : string
     * PostCode : string
     * DefaultAddress : 0
     */

    public BeanAddAddress(String userId, String areaId, String detailedAddress, String Consignee, String ConsigneePhone, String postCode, String defaultAddress) {
        UserId = userId;
        AreaId = areaId;
        DetailedAddress = detailedAddress;
        // The Consignee and ConsigneePhone parameters share their fields' names, so this. is
        // required; without it each assignment would copy the parameter onto itself and leave the
        // field null.
        this.Consignee = Consignee;
        this.ConsigneePhone = ConsigneePhone;
        PostCode = postCode;
        DefaultAddress = defaultAddress;
    }

    private String UserId;
    private String AreaId;
    private String DetailedAddress;
    private String Consignee;
    private String ConsigneePhone;
    private String PostCode;
    private String DefaultAddress;

}
