/*
 * Holds one ad entry for a list: poster image, creation time, user and provider ids, provider
 * name, a cover image, and a nested list of NewAdItemBean items, each with its own id and cover.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class NewAdHomeList {
    private String Id;
    private String CreateTime;
    private String HeadImg;
    private String UserId;
    private String FacilitatorId;
    private String FacilitatorName;
    private String CoverMap;
    /**
     * Data defaults to null, not an empty list, when nothing fills it, so check it before
     * iterating.
     */
    private List<NewAdItemBean> Data;

    public String getHeadImg() {
        return HeadImg;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUserId() {
        return UserId;
    }

    public String getId() {
        return Id;
    }

    public String getFacilitatorId() {
        return FacilitatorId;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public String getCoverMap() {
        return CoverMap;
    }

    public List<NewAdItemBean> getData() {
        return Data;
    }
}
