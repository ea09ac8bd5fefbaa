/*
 * Read-only holder for a ResultCode status and an int RedEnvelopes value, which reads 0 when
 * unset.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 新人红包
 */
public class ResultNewsRedPacket {
    private ResultCode Message;
    private int RedEnvelopes;
    public ResultCode getMessage() {
        return Message;
    }
    public int getRedEnvelopes() {
        return RedEnvelopes;
    }

}
