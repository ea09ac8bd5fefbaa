/*
 * Takes several cart ids as one comma-joined String, for example "a,b", as the sample shows.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDelCart {

    /**
     * ShoppingCartIds : string,string
     */

    public BeanDelCart(String shoppingCartIds) {
        ShoppingCartIds = shoppingCartIds;
    }

    private String ShoppingCartIds;
}
