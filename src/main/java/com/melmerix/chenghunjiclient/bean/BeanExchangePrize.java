/*
 * Wraps one Id String, copied from the constructor unchanged.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanExchangePrize {
    /**
     * Id : string
     */

    public BeanExchangePrize(String id) {
        Id = id;
    }

    private String Id;
}
