/*
 * Pairs a SchemeId and an AreaId as longs, both set only by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class TaocanPhotoBean {
    private long SchemeId;
    private long AreaId;

    public TaocanPhotoBean(long schemeId, long areaId) {
        SchemeId = schemeId;
        AreaId = areaId;
    }
}
