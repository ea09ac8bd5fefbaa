package com.melmerix.chenghunjiclient.bean;

public class BeanDelCart {

    /**
     * ShoppingCartIds : string,string
     */

    public BeanDelCart(String shoppingCartIds) {
        // Several cart ids travel in this one String, joined by commas as the listing shows.
        ShoppingCartIds = shoppingCartIds;
    }

    private String ShoppingCartIds;
}
