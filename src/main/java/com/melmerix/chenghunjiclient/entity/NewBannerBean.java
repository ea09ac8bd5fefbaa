/*
 * Describes a banner with an image URL, an HTML page URL and a banner code, each null until
 * filled.
 */
package com.melmerix.chenghunjiclient.entity;

public class NewBannerBean {
    private String BannerURL;
    private String HTMLURL;
    private String BannerCode;

    public String getBannerURL() {
        return BannerURL;
    }

    public String getHTMLURL() {
        return HTMLURL;
    }

    public String getBannerCode() {
        return BannerCode;
    }
}
