/*
 * Read-only record of one order taker: user ID, name and phone, with no setters.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 接单人
 */
public class JiedanRenBean {
    private String UserId;
    private String Name;
    private String Phone;

    public String getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }
}
