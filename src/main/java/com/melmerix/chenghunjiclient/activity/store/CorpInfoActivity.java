/*
 * Reuses the hotel detail screen for a company vendor. The "type" extra, defaulting to 0, picks
 * the title. It is also sent with the "id" extra in the request body.
 */
package com.melmerix.chenghunjiclient.activity.store;

import com.melmerix.chenghunjiclient.bean.BeanFacilitatorID;

/**
 * 商家页（"id" 商家ID，"type" 1 婚庆公司、0 其它商家）
 */
public class CorpInfoActivity extends HotelInfoActivity {

    @Override
    protected String getInfoTitle() {
        return getIntent().getIntExtra("type", 0) == 1 ? "婚庆公司" : "商家详情";
    }

    @Override
    protected void getInfo() {
        getInfo("HQOAApi/GetCorpInfo", new BeanFacilitatorID(getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 0)));
    }
}
