package com.melmerix.chenghunjiclient.entity;

/**
 * 只含结果消息的接口返回
 */
public class ResultMessage {
    private ResultCode Message;

    /**
     * Null if the response lacked a Message; check before reading its fields.
     */
    public ResultCode getMessage() {
        return Message;
    }

}
