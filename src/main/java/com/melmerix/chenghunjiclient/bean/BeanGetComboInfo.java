package com.melmerix.chenghunjiclient.bean;

public class BeanGetComboInfo {
    /**
     * Type : 1
     * Id : 1
     */

    public BeanGetComboInfo(int type, String id) {
        // Type is an int and Id is a String, though both listing samples are 1.
        Type = type;
        Id = id;
    }

    private int Type;
    private String Id;
}
