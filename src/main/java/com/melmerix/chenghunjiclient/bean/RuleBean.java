/*
 * Holds a single TwoObjectTypes string, assigned only by its constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class RuleBean {

    private String TwoObjectTypes;

    public RuleBean(String twoObjectTypes) {
        TwoObjectTypes = twoObjectTypes;
    }
}
