/*
 * Getter-only pair of a banner image URL and the HTML link it points to.
 */
package com.melmerix.chenghunjiclient.entity;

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
