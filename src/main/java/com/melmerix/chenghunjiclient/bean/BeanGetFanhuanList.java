/*
 * Pairs an int Type with an ActivityId String; BeanAddFanhuan carries no ActivityId.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetFanhuanList {


    /**
     * Type : 0
     * ActivityId : string
     */

    public BeanGetFanhuanList(int type, String activityId) {
        Type = type;
        ActivityId = activityId;
    }

    private int Type;
    private String ActivityId;
}
