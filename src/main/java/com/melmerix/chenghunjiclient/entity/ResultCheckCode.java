/*
 * Pairs a result status with an AuthCodeID string, which stays null until filled.
 */
package com.melmerix.chenghunjiclient.entity;

public class ResultCheckCode {
    private ResultCode Message;
    private String AuthCodeID;

    public ResultCode getMessage() {
        return Message;
    }

    public String getAuthCodeID() {
        return AuthCodeID;
    }
}
