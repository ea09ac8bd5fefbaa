/*
 * Wraps one int Type, set by the constructor; nothing reads it here.
 */
package com.melmerix.chenghunjiclient.bean;

public class TaocanBean {

    private int Type;

    public TaocanBean(int type) {
        Type = type;
    }
}
