/*
 * Describes one car as string fields: brand id, name and image, plus car id, name, image and
 * colour. It implements Serializable without declaring a serialVersionUID, so Java derives one
 * from the class shape, and adding or changing fields changes that id.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class TeamCarBean implements Serializable {

    private String BrandID;
    private String BrandName;
    private String BrandImg;
    private String CarID;
    private String CarName;
    private String CarImg;
    private String CarColor;

    public String getBrandID() {
        return BrandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getBrandImg() {
        return BrandImg;
    }

    public String getCarID() {
        return CarID;
    }

    public String getCarName() {
        return CarName;
    }

    public String getCarImg() {
        return CarImg;
    }

    public String getCarColor() {
        return CarColor;
    }
}
