package com.melmerix.chenghunjiclient.bean;

public class BeanGetCar {


    /**
     * CarModelID : string
     * PageIndex : 1
     * PageCount : 6
     */

    public BeanGetCar(String carModelID, String pageIndex, String pageCount) {
        CarModelID = carModelID;
        // Paging values are text, as in the sample of PageIndex 1 and PageCount 6, and no range
        // check is made.
        PageIndex = pageIndex;
        PageCount = pageCount;
    }

    private String CarModelID;
    private String PageIndex;
    private String PageCount;
}
