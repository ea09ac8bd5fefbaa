/*
 * Adds only FaceUrl, a read-only value, to whatever ResultProject holds.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 案例列表的一项：案例及其封面
 */
public class CasesBean extends ResultProject {
    private String FaceUrl;

    public String getFaceUrl() {
        return FaceUrl;
    }
}
