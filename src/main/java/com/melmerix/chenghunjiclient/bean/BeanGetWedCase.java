/*
 * Holds only a page number and a page size, as ints, for a paged case list.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetWedCase {
    /**
     * 	PageIndex	int	第几页
     * 	PageCount	int	每页多少条记录
     */
    private int PageIndex;
    private int PageCount;

    public BeanGetWedCase(int PageIndex, int PageCount) {
        this.PageIndex = PageIndex;
        this.PageCount = PageCount;
    }

}
