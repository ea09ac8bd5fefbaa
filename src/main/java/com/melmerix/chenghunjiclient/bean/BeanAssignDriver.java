/*
 * Pairs a SupplierID with a SupplierOrderID, both Strings fixed by the constructor; neither is
 * checked for null or empty.
 */
package com.melmerix.chenghunjiclient.bean;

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
