/*
 * Reuses the hotel detail screen for a wedding-car vendor. Only the title and the request path are
 * swapped, and the request body is built from the "id" extra.
 */
package com.melmerix.chenghunjiclient.activity.store;

import com.melmerix.chenghunjiclient.bean.BeanOnlyFacilitatorId;

/**
 * 婚车商家页（"id" 商家ID）
 */
public class CarInfoActivity extends HotelInfoActivity {

    @Override
    protected String getInfoTitle() {
        return "婚车详情";
    }

    @Override
    protected void getInfo() {
        getInfo("HQOAApi/GetCarInfo", new BeanOnlyFacilitatorId(getIntent().getStringExtra("id")));
    }
}
