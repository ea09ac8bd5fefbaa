/*
 * A read-only id and name pair; nothing in this class sets either field.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 采购节活动区域
 */
public class CaigoujieAreaBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
