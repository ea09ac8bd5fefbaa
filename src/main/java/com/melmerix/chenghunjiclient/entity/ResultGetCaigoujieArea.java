/*
 * Purchase-fair area response: a result code, the area list in Data, and two image lists for the
 * top and bottom of the page.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 采购节活动区域及头尾图片
 */
public class ResultGetCaigoujieArea {
    private ResultCode Message;
    private List<CaigoujieImgBean> ImgData;
    private List<CaigoujieAreaBean> Data;
    /**
     * End images are a separate list from ImgData, so each list must be read on its own.
     */
    private List<CaigoujieImgBean> EndImgData;

    public ResultCode getMessage() {
        return Message;
    }

    public List<CaigoujieImgBean> getImgData() {
        return ImgData;
    }

    public List<CaigoujieAreaBean> getData() {
        return Data;
    }

    public List<CaigoujieImgBean> getEndImgData() {
        return EndImgData;
    }
}
