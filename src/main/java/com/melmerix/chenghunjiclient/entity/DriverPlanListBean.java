/*
 * Serializable group of DriverPlanBean tasks that share one WeddingDate, both read through getters
 * only.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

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
