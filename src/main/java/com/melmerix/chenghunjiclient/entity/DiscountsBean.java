/*
 * Serializable, getter-only pair of an Id and a Discount, with the discount kept as a string.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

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
