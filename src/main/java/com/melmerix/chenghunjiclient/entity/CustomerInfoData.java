/*
 * Response shape for a customer list: a ResultCode Message and a list of DataList rows, each
 * carrying numeric CustomerInfoID and CorpID plus corp name, logo and address.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * Extends WeddingPhotoData, so it also inherits whatever that class declares.
 */
public class CustomerInfoData extends WeddingPhotoData {
    private ResultCode Message;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    /**
     * Nested rows also extend WeddingPhotoData; their ids are longs, so they need no parsing, and
     * they read 0 when never set.
     */
    public static class DataList extends WeddingPhotoData{
        private long CustomerInfoID;
        private long CorpID;
        private String CorpName;
        private String Logo;
        private String Address;

        public long getCustomerInfoID() {
            return CustomerInfoID;
        }

        public long getCorpID() {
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
}
