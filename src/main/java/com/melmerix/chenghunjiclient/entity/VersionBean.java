/*
 * Holds version info: an int version number that can be compared numerically, plus alias,
 * description and time strings, all read-only.
 */
package com.melmerix.chenghunjiclient.entity;

public class VersionBean {

    private int Version;
    private String VersionAlias;
    private String VersionDesc;
    private String Time;

    public int getVersion() {
        return Version;
    }

    public String getVersionAlias() {
        return VersionAlias;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }

    public String getTime() {
        return Time;
    }
}
