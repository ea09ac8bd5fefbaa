/*
 * Holds a BanquetID and a SupplierID as Strings; the constructor takes BanquetID first and
 * SupplierID second.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanDeleteRoom {
    /**
     * BanquetID : string
     * SupplierID : string
     */

    public BeanDeleteRoom(String banquetID, String supplierID) {
        BanquetID = banquetID;
        SupplierID = supplierID;
    }

    private String BanquetID;
    private String SupplierID;
}
