/*
 * Wraps one DynamicID string, assigned only in the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class RemoveDynamicBean {

    private String DynamicID;

    public RemoveDynamicBean(String dynamicID) {
        DynamicID = dynamicID;
    }
}
