package com.melmerix.chenghunjiclient.bean;

public class BeanGetCombos {


    /**
     * PageIndex : 0
     * PageCount : 10
     * Type : 0
     */

    public BeanGetCombos(String pageIndex, String pageCount, int type) {
        // Paging values are Strings, with samples 0 and 10, while Type is an int.
        PageIndex = pageIndex;
        PageCount = pageCount;
        Type = type;
    }

    private String PageIndex;
    private String PageCount;
    private int Type;
}
