/*
 * Holds profile values keyed by UserID: name, birth date, place of origin, constellation,
 * occupation, phone, QQNumber and WechatNumber, all as Strings.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanEditNewsInfo {
    /**
     * UserID : string
     * Name : string
     * DateOfBirth : string
     * PlaceOfOrigin : string
     * Constellation : string
     * Occupation : string
     * Phone : string
     * QQNumber : string
     * WechatNumber : string
     */

    public BeanEditNewsInfo(String userID, String name, String dateOfBirth, String placeOfOrigin, String Constellation
            , String occupation, String phone, String QQNumber, String wechatNumber) {
        UserID = userID;
        Name = name;
        DateOfBirth = dateOfBirth;
        PlaceOfOrigin = placeOfOrigin;
        // The parameter has the field's name, so this. is needed; without it the parameter is
        // assigned to itself and the field stays null.
        this.Constellation = Constellation;
        Occupation = occupation;
        Phone = phone;
        // The same shadowing applies here, so without this. QQNumber would stay null.
        this.QQNumber = QQNumber;
        WechatNumber = wechatNumber;
    }

    private String UserID;
    private String Name;
    private String DateOfBirth;
    private String PlaceOfOrigin;
    private String Constellation;
    private String Occupation;
    private String Phone;
    private String QQNumber;
    private String WechatNumber;
}
