package com.melmerix.chenghunjiclient.bean;

/**
 * Holds SupplierID and SupplierOrderID, both set once at construction.
 */
public class BeanAssignDriver {
    /**
     * SupplierID : string
     * SupplierOrderID : string
     */

    public BeanAssignDriver(String supplierID, String supplierOrderID) {
        SupplierID = supplierID;
        SupplierOrderID = supplierOrderID;
    }

    private String SupplierID;
    private String SupplierOrderID;

}
