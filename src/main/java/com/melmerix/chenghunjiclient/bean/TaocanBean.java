package com.melmerix.chenghunjiclient.bean;

/**
 * Type is an int, defaults to 0 and has no getter.
 */
public class TaocanBean {

    private int Type;

    public TaocanBean(int type) {
        Type = type;
    }
}
