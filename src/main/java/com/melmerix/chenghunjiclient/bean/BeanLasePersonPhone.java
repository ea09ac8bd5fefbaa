/*
 * Pairs a facilitator ID with an int activity-type code. Both are fixed once the constructor runs.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanLasePersonPhone {
    /**
     *  用户唯一标识id
     * 	ActivityType	int	1为组队活动，3为M友活动
     */
    private String FacilitatorId;
    private int ActivityType;

    public BeanLasePersonPhone(String FacilitatorId, int ActivityType) {
        this.FacilitatorId = FacilitatorId;
        this.ActivityType = ActivityType;
    }
}
