package com.melmerix.chenghunjiclient.bean;

public class BeanEmpty {

    /**
     * Has no fields and takes no arguments. The explicit super() call changes nothing.
     */
    public BeanEmpty() {
        super();
    }
}
