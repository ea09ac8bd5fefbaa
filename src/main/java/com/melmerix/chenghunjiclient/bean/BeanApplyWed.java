/*
 * Gathers a wedding application: who submits it and from which terminal, the groom's and bride's
 * contacts, area and address, wedding day, budget, hotel with tables and meals, a reservation flag
 * and remarks. One eighteen-argument constructor copies every value unchanged, and no field has an
 * accessor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanApplyWed {

    /**
     * SubmittingID : string
     * ObjectTypes : 1
     * TerminalTypes :
     * SubmittingPhone : string
     * GroomName : string
     * GroomPhone : string
     * BrideName : string
     * BridePhone : string
     * AreaID : string
     * Address : string
     * WeddingDay : string
     * Budget : string
     * HotelName : string
     * HotelAddress : string
     * TablesNumber : string
     * MealMark : string
     * IsReservationTotel : 1
     * Remarks : string
     */

    public BeanApplyWed(String submittingID, String objectTypes, String terminalTypes, String submittingPhone, String groomName, String groomPhone, String brideName, String bridePhone, String areaID, String address, String weddingDay, String budget, String hotelName, String hotelAddress, String tablesNumber, String mealMark, int isReservationTotel, String remarks) {
        // The seventeen String parameters are positional, so passing GroomPhone where BridePhone
        // belongs, or any other swap, compiles without error and is stored as is.
        SubmittingID = submittingID;
        ObjectTypes = objectTypes;
        TerminalTypes = terminalTypes;
        SubmittingPhone = submittingPhone;
        GroomName = groomName;
        GroomPhone = groomPhone;
        BrideName = brideName;
        BridePhone = bridePhone;
        AreaID = areaID;
        Address = address;
        WeddingDay = weddingDay;
        // Budget and TablesNumber are text, so numbers go in as strings such as "10".
        Budget = budget;
        HotelName = hotelName;
        HotelAddress = hotelAddress;
        TablesNumber = tablesNumber;
        MealMark = mealMark;
        // IsReservationTotel is the only int; the sample above shows 1 for it.
        IsReservationTotel = isReservationTotel;
        Remarks = remarks;
    }

    private String SubmittingID;
    private String ObjectTypes;
    private String TerminalTypes;
    private String SubmittingPhone;
    private String GroomName;
    private String GroomPhone;
    private String BrideName;
    private String BridePhone;
    private String AreaID;
    private String Address;
    private String WeddingDay;
    private String Budget;
    private String HotelName;
    private String HotelAddress;
    private String TablesNumber;
    private String MealMark;
    private int IsReservationTotel;
    private String Remarks;
}
