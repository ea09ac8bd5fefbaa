package com.melmerix.chenghunjiclient.bean;

public class BeanGetComboArea {


    /**
     * SchemeId : string
     * AreaId : string
     */

    public BeanGetComboArea(String schemeId, String areaId) {
        // The argument order is SchemeId then AreaId, and both are stored unchanged as Strings.
        SchemeId = schemeId;
        AreaId = areaId;
    }

    private String SchemeId;
    private String AreaId;
}
