package com.melmerix.chenghunjiclient.bean;

/**
 * Write-only request bean. Both ids are Strings, so swapped arguments still compile.
 */
public class DiscoverLikeBean {

    private String DynamicId;
    private String GivethumberId;

    public DiscoverLikeBean(String dynamicId, String givethumberId) {
        DynamicId = dynamicId;
        GivethumberId = givethumberId;
    }

}
