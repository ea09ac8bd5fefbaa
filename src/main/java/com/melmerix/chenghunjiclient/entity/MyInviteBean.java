/*
 * Holds one invitation record: groom and bride names and phones, area, address, wedding day,
 * budget, hotel details, remarks and creation time.
 */
package com.melmerix.chenghunjiclient.entity;

public class MyInviteBean {
    private String GroomName;
    private String GroomPhone;
    private String BrideName;
    private String BridePhone;
    /**
     * AreaID and AreaName are separate fields, and nothing in this class keeps them consistent.
     */
    private String AreaID;
    private String AreaName;
    private String Address;
    private String WeddingDay;
    /**
     * Budget and WeddingDay are strings, so sorting or summing them needs parsing first; compared
     * as text, "1000" comes before "900".
     */
    private String Budget;
    private String HotelName;
    private String HotelAddress;
    private String Remarks;
    private String CreateTime;

    public String getGroomName() {
        return GroomName;
    }

    public String getGroomPhone() {
        return GroomPhone;
    }

    public String getBrideName() {
        return BrideName;
    }

    public String getBridePhone() {
        return BridePhone;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getAddress() {
        return Address;
    }

    public String getWeddingDay() {
        return WeddingDay;
    }

    public String getBudget() {
        return Budget;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
