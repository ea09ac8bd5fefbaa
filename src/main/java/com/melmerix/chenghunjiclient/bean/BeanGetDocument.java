/*
 * Pairs an ObjectID with ObjectTypes as Strings, so a type like the sample 20 is passed as "20".
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetDocument {

    /**
     * ObjectID : string
     * ObjectTypes : 20
     */

    public BeanGetDocument(String objectID, String objectTypes) {
        ObjectID = objectID;
        ObjectTypes = objectTypes;
    }

    private String ObjectID;
    private String ObjectTypes;
}
