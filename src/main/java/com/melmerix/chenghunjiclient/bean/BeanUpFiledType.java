/*
 * Holds a numeric customer ID with corp, upload-type and status strings. The constructor
 * parameters are lowercase but map one-to-one onto the capitalised fields.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanUpFiledType {

    private long CustomerId;
    private String CorpId;
    private String UploadType;
    private String Status;
    public BeanUpFiledType(long customerId, String corpId, String uploadType, String status){
        this.CustomerId = customerId;
        this.CorpId = corpId;
        this.UploadType = uploadType;
        this.Status = status;

    }
}
