/*
 * Serializable car-model record holding an ID, name and image string, set once by the constructor
 * and read back through getters.
 */
package com.melmerix.chenghunjiclient.tongxunlu;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written by Java serialization.
 */
public class CarBean implements Serializable {

    private String CarModelID;
    private String Name;
    private String Color;
    private String CarImg;

    public CarBean(String carModelID, String name, String carImg) {
        CarModelID = carModelID;
        Name = name;
        CarImg = carImg;
    }

    public String getColor() {
        return Color;
    }

    public String getCarModelID() {
        return CarModelID;
    }

    public String getName() {
        return Name;
    }

    public String getCarImg() {
        return CarImg;
    }
}
