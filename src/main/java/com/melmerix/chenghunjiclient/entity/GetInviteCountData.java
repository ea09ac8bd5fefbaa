/*
 * Server reply carrying a ResultCode Message, a Count kept as a string and a YQCode string, all
 * getter-only.
 */
package com.melmerix.chenghunjiclient.entity;

public class GetInviteCountData {
    private ResultCode Message;
    //总数
    private String Count;
    private String YQCode;

    public ResultCode getMessage() {
        return Message;
    }

    public String getCount() {
        return Count;
    }

    public String getYQCode() {
        return YQCode;
    }
}
