package com.melmerix.chenghunjiclient.entity;

/**
 * Both URLs are Strings filled only by reflection. They read null when absent.
 */
public class BannerBean {
    //图片路径
    private String BannerURL;
    //图片跳转链接
    private String HTMLURL;

    public String getBannerURL() {
        return BannerURL;
    }

    public String getHTMLURL() {
        return HTMLURL;
    }
}
