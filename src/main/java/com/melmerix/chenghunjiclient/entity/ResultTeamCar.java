/*
 * Read-only holder that pairs a ResultCode status with a list of TeamCarBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 根据计划搜索计调【司机车队】
 */
public class ResultTeamCar {
    public ResultCode getMessage() {
        return Message;
    }

    public List<TeamCarBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<TeamCarBean> Data;
}
