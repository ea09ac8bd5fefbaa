package com.melmerix.chenghunjiclient.bean;

/**
 * Holds only SupplierID, set in the constructor and never changed afterwards.
 */
public class BeanGetCars {

    /**
     * SupplierID : string
     */

    public BeanGetCars(String supplierID) {
        SupplierID = supplierID;
    }

    private String SupplierID;
}
