/*
 * Pairs a ResultCode message with a single image URL string, both read-only.
 */
package com.melmerix.chenghunjiclient.entity;

public class WeddingImageData {

    private ResultCode Message;
    private String ImgURL;

    public ResultCode getMessage() {
        return Message;
    }

    public String getImgURL() {
        return ImgURL;
    }

}
