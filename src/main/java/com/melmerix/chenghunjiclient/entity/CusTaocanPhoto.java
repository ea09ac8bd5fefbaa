/*
 * Row model for TaocanPhotoAdapter. The one-argument constructor makes an image row, and the
 * four-argument one makes a title row with Image left null, which is the test the adapter uses to
 * pick the row type. A null passed to the one-argument constructor therefore also shows as a title
 * row.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 套餐相册的一行：区域标题行或图片行
 */
public class CusTaocanPhoto {

    private boolean Title;
    private String AreaId;
    private String AreaName;
    private int Index;
    private String Image;

    public CusTaocanPhoto(String image) {
        Image = image;
    }

    public CusTaocanPhoto(boolean title, String areaId, String areaName, int index) {
        Title = title;
        AreaId = areaId;
        AreaName = areaName;
        Index = index;
    }

    public boolean isTitle() {
        return Title;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getImage() {
        return Image;
    }
}
