/*
 * Wraps one FileId String, set by the constructor and otherwise untouched.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDeleteUploadedFile {
    /**
     * FileId : string
     */

    public BeanDeleteUploadedFile(String fileId) {
        FileId = fileId;
    }

    private String FileId;

}
