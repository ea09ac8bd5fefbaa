/*
 * Pairs a DynamicId with a GivethumberId; both are set only in the constructor and no getter
 * exposes them.
 */
package com.melmerix.chenghunjiclient.bean;

public class DiscoverLikeBean {

    private String DynamicId;
    private String GivethumberId;

    public DiscoverLikeBean(String dynamicId, String givethumberId) {
        DynamicId = dynamicId;
        GivethumberId = givethumberId;
    }

}
