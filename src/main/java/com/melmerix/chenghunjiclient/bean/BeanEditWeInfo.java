/*
 * Carries thirteen Strings set once by the constructor: a NewPeopleCustomID and UpType, then
 * budget, day, hotel, hall and table details, RummeryImg and RummeryXls, IsLEDScreen, an
 * invitation code and SpecialVersion.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanEditWeInfo {


    /**
     * NewPeopleCustomID : string
     * UpType : 1
     * Budget : 0
     * WeddingDay : string
     * HotelName : string
     * HotelAddress : string
     * HallName : string
     * TableCount : string
     * RummeryImg : [string]
     * RummeryXls : string
     * IsLEDScreen : 1
     * InvitationCode : string
     * SpecialVersion : string
     */

    public BeanEditWeInfo(String newPeopleCustomID, String upType, String budget, String weddingDay, String hotelName, String hotelAddress, String hallName, String tableCount, String rummeryImg, String rummeryXls, String isLEDScreen, String invitationCode, String specialVersion) {
        NewPeopleCustomID = newPeopleCustomID;
        // UpType, Budget and IsLEDScreen are text, while their samples are numbers, so values go
        // in as strings such as "1".
        UpType = upType;
        Budget = budget;
        WeddingDay = weddingDay;
        HotelName = hotelName;
        HotelAddress = hotelAddress;
        HallName = hallName;
        TableCount = tableCount;
        // RummeryImg is a single String, so several images must already be joined into one value
        // by the caller.
        RummeryImg = rummeryImg;
        RummeryXls = rummeryXls;
        IsLEDScreen = isLEDScreen;
        InvitationCode = invitationCode;
        SpecialVersion = specialVersion;
    }

    private String NewPeopleCustomID;
    private String UpType;
    private String Budget;
    private String WeddingDay;
    private String HotelName;
    private String HotelAddress;
    private String HallName;
    private String TableCount;
    private String RummeryImg;
    private String RummeryXls;
    private String IsLEDScreen;
    private String InvitationCode;
    private String SpecialVersion;
}
