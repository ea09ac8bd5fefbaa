/*
 * Holds an int BannerType and a String Code; BeanGetBanner has the same keys with BannerType as
 * text.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanBanner {
    /**
     * BannerType : 1
     * Code : string
     */

    public BeanBanner(int bannerType, String code) {
        BannerType = bannerType;
        Code = code;
    }

    private int BannerType;
    private String Code;
}
