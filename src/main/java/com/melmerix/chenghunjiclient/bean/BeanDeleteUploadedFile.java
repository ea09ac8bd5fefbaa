package com.melmerix.chenghunjiclient.bean;

/**
 * Holds a single FileId String, set in the constructor and never changed.
 */
public class BeanDeleteUploadedFile {
    /**
     * FileId : string
     */

    public BeanDeleteUploadedFile(String fileId) {
        FileId = fileId;
    }

    private String FileId;

}
