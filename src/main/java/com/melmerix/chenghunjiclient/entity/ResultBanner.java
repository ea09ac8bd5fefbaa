/*
 * Pairs a status with a list of NewBannerBean banners; an unset list is null, not empty.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultBanner {
    private ResultCode Message;
    private List<NewBannerBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<NewBannerBean> getData() {
        return Data;
    }
}
