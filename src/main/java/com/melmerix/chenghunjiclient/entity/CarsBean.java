/*
 * Getter-only record of a car row: ModelID, Parent, Img and NumBer, all strings.
 */
package com.melmerix.chenghunjiclient.entity;

public class CarsBean {
    //车型名称
    private String ModelID;
    //上了车的车数量
    private String Parent;
    //上传的车
    private String Img;
    //车型编号
    private String NumBer;

    public String getModelID() {
        return ModelID;
    }

    /**
     * Parent is a string even though its field comment describes a count, so any arithmetic needs
     * parsing first.
     */
    public String getParent() {
        return Parent;
    }

    public String getImg() {
        return Img;
    }

    public String getNumBer() {
        return NumBer;
    }
}
