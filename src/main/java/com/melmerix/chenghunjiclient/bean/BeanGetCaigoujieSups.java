/*
 * Holds an Id plus PageIndex and PageCount as Strings, so paging values go in as text, for example
 * "3" and "7" from the sample.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCaigoujieSups {

    /**
     * Id : string
     * PageIndex : 3
     * PageCount : 7
     */

    public BeanGetCaigoujieSups(String id, String pageIndex, String pageCount) {
        Id = id;
        PageIndex = pageIndex;
        PageCount = pageCount;
    }

    private String Id;
    private String PageIndex;
    private String PageCount;
}
