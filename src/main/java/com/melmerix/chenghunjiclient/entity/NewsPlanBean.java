/*
 * Holds a customer info id with a company id, name, logo and address; it is Serializable, so it
 * can be passed whole wherever Java serialization is used.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class NewsPlanBean implements Serializable {

    private String CustomerInfoID;
    private String CorpID;
    private String CorpName;
    private String Logo;
    private String Address;

    public String getCustomerInfoID() {
        return CustomerInfoID;
    }

    public String getCorpID() {
        return CorpID;
    }

    public String getCorpName() {
        return CorpName;
    }

    public String getLogo() {
        return Logo;
    }

    public String getAddress() {
        return Address;
    }
}
