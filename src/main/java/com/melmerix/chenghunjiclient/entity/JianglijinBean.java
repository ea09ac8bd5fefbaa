/*
 * Holds an amount and a note, both as text, so the amount needs parsing before any arithmetic.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class JianglijinBean implements Serializable {
    private String monry;//美伊币数量
    private String Meno;//备注

    public String getMonry() {
        return monry;
    }

    public String getMeno() {
        return Meno;
    }
}
