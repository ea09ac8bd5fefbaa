package com.melmerix.chenghunjiclient.bean;

public class BeanGetBanner {

    /**
     * BannerType : 1
     * Code : string
     */

    public BeanGetBanner(String bannerType, String code) {
        // Same keys as BeanBanner, but BannerType is a String here instead of an int.
        BannerType = bannerType;
        Code = code;
    }

    private String BannerType;
    private String Code;
}
