/*
 * Pairs an int Type with a String Id, in that constructor order.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetComboInfo {
    /**
     * Type : 1
     * Id : 1
     */

    public BeanGetComboInfo(int type, String id) {
        Type = type;
        Id = id;
    }

    private int Type;
    private String Id;
}
