package com.melmerix.chenghunjiclient.bean;

/**
 * Holds only PeopleId and SchemeId, and both are fixed once the object is constructed.
 */
public class BeanBookCombo {


    /**
     * PeopleId : string
     * SchemeId : string
     */

    public BeanBookCombo(String peopleId, String schemeId) {
        PeopleId = peopleId;
        SchemeId = schemeId;
    }

    private String PeopleId;
    private String SchemeId;
}
