/*
 * Wraps a single Id string assigned once by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanID {
    /**
     * id
     */

    private String Id;

    public BeanID(String Id){
        this.Id = Id;

    }
}
