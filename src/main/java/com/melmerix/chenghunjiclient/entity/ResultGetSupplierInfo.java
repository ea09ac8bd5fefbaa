/*
 * Supplier profile response: a result code plus name, head image, address and phone, all plain
 * strings that are not checked here.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 商家信息
 */
public class ResultGetSupplierInfo {
    private ResultCode Message;
    private String Name;
    /**
     * The image reference is stored as given; no URL is built here.
     */
    private String HeadImg;
    private String Address;
    private String Phone;

    public ResultCode getMessage() {
        return Message;
    }

    public String getName() {
        return Name;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }
}
