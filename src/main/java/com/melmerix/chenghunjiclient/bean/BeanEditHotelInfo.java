/*
 * Carries twelve String values for a hotel record: its ids, names, logo and image paths, contact,
 * address, lowest price, introduction and region, each copied unchanged by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanEditHotelInfo {


    /**
     * RummeryID : string
     * SupplierID : string
     * Abbreviation : string
     * RummeryName : string
     * HotelLogo : /UploadFile/2017/04/18/635960066341818816.jpg
     * HotelImgs : /UploadFile/2017/04/18/635960066341818816.jpg
     * ContactName : string
     * ContactPhone : string
     * Address : string
     * LowestPrice : 0
     * BriefinTroduction : string
     * Region : string
     */

    public BeanEditHotelInfo(String rummeryID, String supplierID, String abbreviation, String rummeryName, String hotelLogo, String hotelImgs, String contactName, String contactPhone, String address, String lowestPrice, String briefinTroduction, String region) {
        // Every parameter is a String taken by position, so two swapped arguments, such as
        // ContactName and ContactPhone, compile and are stored silently.
        RummeryID = rummeryID;
        SupplierID = supplierID;
        Abbreviation = abbreviation;
        RummeryName = rummeryName;
        // HotelLogo and HotelImgs take upload paths as plain strings; nothing here checks how many
        // paths HotelImgs holds.
        HotelLogo = hotelLogo;
        HotelImgs = hotelImgs;
        ContactName = contactName;
        ContactPhone = contactPhone;
        Address = address;
        // LowestPrice is text, so a price like the sample 0 is passed as "0".
        LowestPrice = lowestPrice;
        BriefinTroduction = briefinTroduction;
        Region = region;
    }

    private String RummeryID;
    private String SupplierID;
    private String Abbreviation;
    private String RummeryName;
    private String HotelLogo;
    private String HotelImgs;
    private String ContactName;
    private String ContactPhone;
    private String Address;
    private String LowestPrice;
    private String BriefinTroduction;
    private String Region;
}
