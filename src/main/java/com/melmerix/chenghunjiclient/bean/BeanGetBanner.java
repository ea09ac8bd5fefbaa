/*
 * Same keys as BeanBanner, but BannerType is a String here, so it is passed as text such as "1".
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetBanner {

    /**
     * BannerType : 1
     * Code : string
     */

    public BeanGetBanner(String bannerType, String code) {
        BannerType = bannerType;
        Code = code;
    }

    private String BannerType;
    private String Code;
}
