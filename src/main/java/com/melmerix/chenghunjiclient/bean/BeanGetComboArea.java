/*
 * Pairs a SchemeId with an AreaId; BeanBookCombo uses the same SchemeId key.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetComboArea {


    /**
     * SchemeId : string
     * AreaId : string
     */

    public BeanGetComboArea(String schemeId, String areaId) {
        SchemeId = schemeId;
        AreaId = areaId;
    }

    private String SchemeId;
    private String AreaId;
}
