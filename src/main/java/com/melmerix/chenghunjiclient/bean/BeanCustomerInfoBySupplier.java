/*
 * Wraps one UploadsId String, copied from the constructor with no null or empty check.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanCustomerInfoBySupplier {
    /**
     * UploadsId : string
     */

    public BeanCustomerInfoBySupplier(String uploadsId) {
        UploadsId = uploadsId;
    }

    private String UploadsId;
}
