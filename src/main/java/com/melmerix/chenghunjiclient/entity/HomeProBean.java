/*
 * Getter-only record of a plan entry: id, name, a Color string, a keyword string and an image URL.
 */
package com.melmerix.chenghunjiclient.entity;

public class HomeProBean {
    private String PlanId;
    private String PlanName;
    private String Color;
    private String PlanKeyWord;
    //图片
    private String ImgUrl;

    public String getPlanId() {
        return PlanId;
    }

    public String getPlanName() {
        return PlanName;
    }

    /**
     * Color is returned as the raw string; nothing here parses or checks it.
     */
    public String getColor() {
        return Color;
    }

    public String getPlanKeyWord() {
        return PlanKeyWord;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
