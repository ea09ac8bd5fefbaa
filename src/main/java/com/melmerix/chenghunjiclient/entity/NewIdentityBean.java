/*
 * Same shape as IdentityBean but keyed by OccupationID instead of OccupationCode, holding a name
 * and an icon, and Serializable.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class NewIdentityBean implements Serializable {
    private String OccupationID;
    private String OccupationName;
    private String Icon;

    public NewIdentityBean() {
    }

    /**
     * Sets the id and name only, so Icon stays null and getIcon returns null.
     */
    public NewIdentityBean(String occupationID, String occupationName) {
        OccupationID = occupationID;
        OccupationName = occupationName;
    }

    public String getOccupationID() {
        return OccupationID;
    }

    public String getOccupationName() {
        return OccupationName;
    }

    public String getIcon() {
        return Icon;
    }
}
