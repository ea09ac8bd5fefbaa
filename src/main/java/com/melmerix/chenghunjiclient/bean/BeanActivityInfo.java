/*
 * Holds one int ActivityPrizesID, set by the constructor with no method that changes it
 * afterwards.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanActivityInfo {

    public BeanActivityInfo(int activityPrizesID) {
        ActivityPrizesID=activityPrizesID;
    }

    private int ActivityPrizesID;
}
