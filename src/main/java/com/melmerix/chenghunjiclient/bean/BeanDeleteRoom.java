package com.melmerix.chenghunjiclient.bean;

public class BeanDeleteRoom {
    /**
     * BanquetID : string
     * SupplierID : string
     */

    public BeanDeleteRoom(String banquetID, String supplierID) {
        // The argument order is banquet id first, then supplier id, and both are Strings.
        BanquetID = banquetID;
        SupplierID = supplierID;
    }

    private String BanquetID;
    private String SupplierID;
}
