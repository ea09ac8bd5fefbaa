/*
 * Wraps one SupplierID String, set by the constructor and never changed by any method.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCars {

    /**
     * SupplierID : string
     */

    public BeanGetCars(String supplierID) {
        SupplierID = supplierID;
    }

    private String SupplierID;
}
