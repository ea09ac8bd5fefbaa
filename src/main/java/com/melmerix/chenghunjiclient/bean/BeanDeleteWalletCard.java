/*
 * Pairs a String Id with an int Type, both fixed at construction.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDeleteWalletCard {
    public BeanDeleteWalletCard(String id, int type) {
        Id = id;
        Type = type;
    }

    private String Id;
    private int Type;

}
