/*
 * Holds only a ResultCode status, with no payload and no setter.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 只含结果消息的接口返回
 */
public class ResultMessage {
    private ResultCode Message;

    public ResultCode getMessage() {
        return Message;
    }

}
