/*
 * Wraps one CarModelID String; BeanGetCar adds paging to the same id.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanCarInfo {

    /**
     * CarModelID : string
     */

    public BeanCarInfo(String carModelID) {
        CarModelID = carModelID;
    }

    private String CarModelID;

}
