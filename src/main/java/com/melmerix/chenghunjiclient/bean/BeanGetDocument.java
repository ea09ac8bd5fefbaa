package com.melmerix.chenghunjiclient.bean;

public class BeanGetDocument {

    /**
     * ObjectID : string
     * ObjectTypes : 20
     */

    public BeanGetDocument(String objectID, String objectTypes) {
        ObjectID = objectID;
        // ObjectTypes is a String, so the listing sample of 20 is passed as text.
        ObjectTypes = objectTypes;
    }

    private String ObjectID;
    private String ObjectTypes;
}
