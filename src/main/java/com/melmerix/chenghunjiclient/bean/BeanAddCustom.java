/*
 * Bundles a user id, the groom's and bride's names and phones, an int AddType and an invitation
 * code, each fixed once the constructor has copied it in.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddCustom {
    /**
     * UserID : string
     * GroomName : string
     * GroomPhone : 0
     * BrideName : string
     * BridePhone : string
     * AddType : 0
     * InvitationCode : string
     */

    public BeanAddCustom(String userID, String groomName, String groomPhone, String brideName, String bridePhone, int addType, String invitationCode) {
        UserID = userID;
        GroomName = groomName;
        GroomPhone = groomPhone;
        BrideName = brideName;
        BridePhone = bridePhone;
        AddType = addType;
        InvitationCode = invitationCode;
    }

    private String UserID;
    private String GroomName;
    private String GroomPhone;
    private String BrideName;
    private String BridePhone;
    /**
     * AddType is the only int; every other value, phones included, is held as text.
     */
    private int AddType;
    private String InvitationCode;
}
