/*
 * Has no fields, so an instance carries no values at all.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanEmpty {

    public BeanEmpty() {
        super();
    }
}
