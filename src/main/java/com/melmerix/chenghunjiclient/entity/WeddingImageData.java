package com.melmerix.chenghunjiclient.entity;

/**
 * Result code plus a single image URL. ImgURL is null when unset.
 */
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
