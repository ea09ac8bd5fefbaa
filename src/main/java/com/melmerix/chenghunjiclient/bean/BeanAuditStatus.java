package com.melmerix.chenghunjiclient.bean;

/**
 * Wraps a single RelevantId, which cannot be changed afterwards.
 */
public class BeanAuditStatus {
    /**
     * RelevantId : string
     */

    public BeanAuditStatus(String relevantId) {
        RelevantId = relevantId;
    }

    private String RelevantId;
}
