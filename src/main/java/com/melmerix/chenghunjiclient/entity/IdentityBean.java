/*
 * Holds an occupation code, its display name and an icon, and is Serializable so an instance can
 * go through Java serialization whole.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class IdentityBean implements Serializable {
    private String OccupationCode;
    private String OccupationName;
    private String Icon;

    public IdentityBean() {
    }

    /**
     * Sets only the code and name, so Icon stays null and getIcon returns null for such an
     * instance.
     */
    public IdentityBean(String occupationCode, String occupationName) {
        OccupationCode = occupationCode;
        OccupationName = occupationName;
    }

    public String getOccupationCode() {
        return OccupationCode;
    }

    public String getOccupationName() {
        return OccupationName;
    }

    public String getIcon() {
        return Icon;
    }
}
