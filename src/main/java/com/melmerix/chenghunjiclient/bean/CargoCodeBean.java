/*
 * Wraps one cargo code string, assigned once in the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class CargoCodeBean {
    /**
     * CargoCode	string	货号（必填）
     */
    private String CargoCode;
    public CargoCodeBean(String CargoCode){
        this.CargoCode = CargoCode;
    }

}
