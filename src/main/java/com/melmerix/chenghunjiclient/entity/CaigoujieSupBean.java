package com.melmerix.chenghunjiclient.entity;

public class CaigoujieSupBean {
    //供应商名字
    private String ExhibitorName;
    //供应商logo
    private String ExhibitorLogo;
    //供应商信息
    private String ExhibitorInfo;
    //行业分类 1.婚宴 2.婚拍 3.婚庆 4.婚车 5.婚纱 6.珠宝 7.婚品、特惠
    private String WeddingClass;

    public String getExhibitorName() {
        return ExhibitorName;
    }

    public String getExhibitorLogo() {
        return ExhibitorLogo;
    }

    public String getExhibitorInfo() {
        return ExhibitorInfo;
    }

    public String getWeddingClass() {
        return WeddingClass;
    }
}
