package com.melmerix.chenghunjiclient.bean;

/**
 * Wraps a single CarModelID, and the value cannot change after construction.
 */
public class BeanCarInfo {

    /**
     * CarModelID : string
     */

    public BeanCarInfo(String carModelID) {
        CarModelID = carModelID;
    }

    private String CarModelID;

}
