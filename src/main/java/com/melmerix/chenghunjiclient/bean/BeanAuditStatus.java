/*
 * Wraps a single RelevantId String, set once and never exposed through a method.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAuditStatus {
    /**
     * RelevantId : string
     */

    public BeanAuditStatus(String relevantId) {
        RelevantId = relevantId;
    }

    private String RelevantId;
}
