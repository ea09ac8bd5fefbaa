/*
 * Numeric user id parsed from the same login Data object as NewUserInfo.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 登录用户信息（旧接口，数字ID）
 */
public class UserInfo {
    private long UserID;

    public long getUserID() {
        return UserID;
    }
}
