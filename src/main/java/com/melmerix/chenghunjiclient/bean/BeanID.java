package com.melmerix.chenghunjiclient.bean;

public class BeanID {
    /**
     * id
     */

    private String Id;

    /**
     * Stores Id as given, with no check for null or empty.
     */
    public BeanID(String Id){
        this.Id = Id;

    }
}
