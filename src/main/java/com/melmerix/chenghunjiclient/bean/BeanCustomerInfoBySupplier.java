package com.melmerix.chenghunjiclient.bean;

/**
 * Wraps one UploadsId string, which is fixed once the object is built.
 */
public class BeanCustomerInfoBySupplier {
    /**
     * UploadsId : string
     */

    public BeanCustomerInfoBySupplier(String uploadsId) {
        UploadsId = uploadsId;
    }

    private String UploadsId;
}
