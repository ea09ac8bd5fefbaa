package com.melmerix.chenghunjiclient.bean;

public class BeanDeleteWalletCard {
    /**
     * There is no key listing. Id is a String and Type is an int code.
     */
    public BeanDeleteWalletCard(String id, int type) {
        Id = id;
        Type = type;
    }

    private String Id;
    private int Type;

}
