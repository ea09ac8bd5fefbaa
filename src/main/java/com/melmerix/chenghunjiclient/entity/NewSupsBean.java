/*
 * Read-only supplier record of id and name; search results list these.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 商家
 */
public class NewSupsBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
