package com.melmerix.chenghunjiclient.bean;

/**
 * Holds a single prize id as an int, which is set only in the constructor.
 */
public class BeanActivityInfo {

    public BeanActivityInfo(int activityPrizesID) {
        ActivityPrizesID=activityPrizesID;
    }

    private int ActivityPrizesID;
}
