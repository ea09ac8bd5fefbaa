package com.melmerix.chenghunjiclient.bean;

/**
 * Write-only bean with one String field and no getter.
 */
public class RuleBean {

    private String TwoObjectTypes;

    public RuleBean(String twoObjectTypes) {
        TwoObjectTypes = twoObjectTypes;
    }
}
