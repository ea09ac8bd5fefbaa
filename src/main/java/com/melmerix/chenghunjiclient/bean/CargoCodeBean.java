package com.melmerix.chenghunjiclient.bean;

public class CargoCodeBean {
    /**
     * CargoCode	string	货号（必填）
     */
    private String CargoCode;
    /**
     * CargoCode is required per the note, but it is stored without a check.
     */
    public CargoCodeBean(String CargoCode){
        this.CargoCode = CargoCode;
    }

}
