package com.melmerix.chenghunjiclient.bean;

/**
 * Wraps a single Id, set once in the constructor and never changed.
 */
public class BeanExchangePrize {
    /**
     * Id : string
     */

    public BeanExchangePrize(String id) {
        Id = id;
    }

    private String Id;
}
