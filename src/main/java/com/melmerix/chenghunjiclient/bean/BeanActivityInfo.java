package com.melmerix.chenghunjiclient.bean;

/**
 * Holds a single prize id as an int, which is set only in the constructor.
 */
public class BeanActivityInfo {

    public BeanActivityInfo(int activityPrizesID) {
        // The parameter differs from the field in case, so no this. is needed.
        ActivityPrizesID=activityPrizesID;
    }

    private int ActivityPrizesID;
}
