/*
 * Pairs a status with a list of DriverPlanListBean entries; because it is Serializable,
 * serializing it also needs the list and its elements to be serializable.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

public class ResultDriverPlan implements Serializable{
    private ResultCode Message;
    private List<DriverPlanListBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DriverPlanListBean> getData() {
        return Data;
    }
}
