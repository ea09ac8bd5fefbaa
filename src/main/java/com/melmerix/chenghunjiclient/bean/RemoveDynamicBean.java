package com.melmerix.chenghunjiclient.bean;

/**
 * Write-only bean that holds one dynamic id and has no getter.
 */
public class RemoveDynamicBean {

    private String DynamicID;

    public RemoveDynamicBean(String dynamicID) {
        DynamicID = dynamicID;
    }
}
