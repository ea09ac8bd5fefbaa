/*
 * Login user data read from the login response's Data object: the user id and facilitator id, both
 * strings.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 登录用户信息（新接口）
 */
public class NewUserInfo {
    private String UserId;
    private String FacilitatorId;

    public String getUserId() {
        return UserId;
    }

    public String getFacilitatorId() {
        return FacilitatorId;
    }
}
