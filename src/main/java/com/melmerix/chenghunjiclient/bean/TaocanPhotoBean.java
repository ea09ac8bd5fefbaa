package com.melmerix.chenghunjiclient.bean;

public class TaocanPhotoBean {
    private long SchemeId;
    private long AreaId;

    /**
     * Both ids are long. Pass schemeId first and areaId second.
     */
    public TaocanPhotoBean(long schemeId, long areaId) {
        SchemeId = schemeId;
        AreaId = areaId;
    }
}
