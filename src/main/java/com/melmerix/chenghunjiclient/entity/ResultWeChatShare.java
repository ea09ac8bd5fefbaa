/*
 * Read-only holder for a ResultCode status, a Money string and an int URLShareCount, which reads 0
 * when unset.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 微信朋友圈分享成功
 */
public class ResultWeChatShare {
    private ResultCode Message;
    private String Money;
    private int URLShareCount;
    public ResultCode getMessage() {
        return Message;
    }

    public int getURLShareCount() {
        return URLShareCount;
    }

    public String getMoney() {
        return Money;
    }

}
