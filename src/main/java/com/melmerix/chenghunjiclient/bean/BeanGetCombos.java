/*
 * Holds PageIndex and PageCount as Strings, such as "0" and "10" from the sample, plus an int
 * Type.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCombos {


    /**
     * PageIndex : 0
     * PageCount : 10
     * Type : 0
     */

    public BeanGetCombos(String pageIndex, String pageCount, int type) {
        PageIndex = pageIndex;
        PageCount = pageCount;
        Type = type;
    }

    private String PageIndex;
    private String PageCount;
    private int Type;
}
