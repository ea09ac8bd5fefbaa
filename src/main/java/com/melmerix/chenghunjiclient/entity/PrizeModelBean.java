/*
 * Holds a specification id and name plus a creatertime string; each has a getter only and is null
 * by default.
 */
package com.melmerix.chenghunjiclient.entity;

public class PrizeModelBean {

    private String SpecificationId;
    private String SpecificationName;
    private String creatertime;

    public String getCreatertime() {
        return creatertime;
    }

    public String getSpecificationId() {
        return SpecificationId;
    }

    public String getSpecificationName() {
        return SpecificationName;
    }
}
