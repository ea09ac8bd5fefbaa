/*
 * Adds paging to a CarModelID: PageIndex and PageCount are Strings, so the sample values 1 and 6
 * go in as "1" and "6".
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCar {


    /**
     * CarModelID : string
     * PageIndex : 1
     * PageCount : 6
     */

    public BeanGetCar(String carModelID, String pageIndex, String pageCount) {
        CarModelID = carModelID;
        PageIndex = pageIndex;
        PageCount = pageCount;
    }

    private String CarModelID;
    private String PageIndex;
    private String PageCount;
}
