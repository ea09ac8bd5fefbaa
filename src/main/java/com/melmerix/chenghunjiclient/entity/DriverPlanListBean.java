package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this also serializes Data, so the list implementation must be Serializable too.
 * DriverPlanBean already is.
 */
public class DriverPlanListBean implements Serializable{
    //婚期
    private String WeddingDate;
    private List<DriverPlanBean> Data;

    public String getWeddingDate() {
        return WeddingDate;
    }

    public List<DriverPlanBean> getData() {
        return Data;
    }
}
