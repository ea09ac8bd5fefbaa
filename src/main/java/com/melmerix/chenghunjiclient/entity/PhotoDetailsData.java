/*
 * Response for photos awaiting review: a result code plus a list of photo entries, each with an
 * id, a file URL and a review status.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 待审核照片
 */
public class PhotoDetailsData {

    private ResultCode Message;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {
        private String Id;
        private String FileUrl;
        //0待审核，1通过，2驳回
        private int Status;

        public String getId() {
            return Id;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        /**
         * Returns one of the codes listed on the field; if the field is never set, the int
         * defaults to 0, which reads as awaiting review.
         */
        public int getStatus() {
            return Status;
        }
    }
}
