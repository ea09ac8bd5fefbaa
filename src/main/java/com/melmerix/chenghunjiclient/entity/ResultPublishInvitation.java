/*
 * Read-only holder for a ResultCode status and an int Ranking, which reads 0 when unset.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 公开邀请码
 */
public class ResultPublishInvitation {
    private ResultCode Message;
    private int Ranking;
    public ResultCode getMessage() {
        return Message;
    }

    public int getRanking() {
        return Ranking;
    }

}
