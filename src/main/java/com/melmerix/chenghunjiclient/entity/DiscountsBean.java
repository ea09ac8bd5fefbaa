package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * Discount is text, so parse it before doing arithmetic.
 */
public class DiscountsBean implements Serializable{

    private String Id;
    private String Discount;

    public String getId() {
        return Id;
    }

    public String getDiscount() {
        return Discount;
    }
}
