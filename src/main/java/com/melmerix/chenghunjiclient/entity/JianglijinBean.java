package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class JianglijinBean implements Serializable {
    /**
     * The amount is held as a String, so parse it before any arithmetic.
     */
    private String monry;//美伊币数量
    private String Meno;//备注

    public String getMonry() {
        return monry;
    }

    public String getMeno() {
        return Meno;
    }
}
