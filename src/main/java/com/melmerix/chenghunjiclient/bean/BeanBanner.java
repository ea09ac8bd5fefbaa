package com.melmerix.chenghunjiclient.bean;

public class BeanBanner {
    /**
     * BannerType : 1
     * Code : string
     */

    public BeanBanner(int bannerType, String code) {
        // BannerType is an int here, unlike BeanGetBanner, which keeps it as a String.
        BannerType = bannerType;
        Code = code;
    }

    private int BannerType;
    private String Code;
}
