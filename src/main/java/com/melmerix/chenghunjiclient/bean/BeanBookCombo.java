/*
 * Pairs a PeopleId with a SchemeId, both Strings copied from the constructor and not checked.
 */
package com.melmerix.chenghunjiclient.bean;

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
