/*
 * Shows one prize's image, name and market price, fetched by the "prizeId" intent extra, and lets
 * the user start claiming it. onCreate binds the views and sends the request, and the callback
 * fills the views from the first entry of the reply. The claim button only opens
 * ShippingAddressActivity with type 2; this screen sends nothing itself.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanActivityInfo;
import com.melmerix.chenghunjiclient.entity.PrizeData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;

/**
 * 奖品详情，领取时填写收货地址
 */
public class PrizeDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled only by the getInfo callback, so until then these views show the layout defaults.
     */
    private ImageView ivPrize;
    private TextView tvName, tvPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_details);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        ivPrize = (ImageView) findViewById(R.id.iv_prize);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_get).setOnClickListener(this);
        // A missing extra becomes 0, which is still sent as the prize ID.
        getInfo(getIntent().getIntExtra("prizeId", 0));
    }

    private void getInfo(int prizeId) {
        NetWorkUtil.setCallback("Corp/GetActivityPrizesInfo", new BeanActivityInfo(prizeId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    PrizeData data = new Gson().fromJson(response, PrizeData.class);
                    if ("200".equals(data.getMessage().getCode())) {
                        // Only the first entry is used. An empty list throws here and lands in the
                        // catch, so the views keep their defaults.
                        PrizeData.PrizeDataList prize = data.getData().get(0);
                        // The gray background color shows while the image loads and stays in place
                        // if loading fails.
                        Glide.with(PrizeDetailsActivity.this).load(prize.getShowImg()).centerCrop().placeholder(R.color.gray_background)
                                .error(R.color.gray_background).into(ivPrize);
                        tvName.setText(prize.getCommodityName());
                        // The price gets the market-price label and a yuan sign in front, so 199
                        // is shown as "市场价：¥199".
                        tvPrice.setText("市场价：¥" + prize.getMarketPrice());
                    } else {
                        Toast.makeText(PrizeDetailsActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PrizeDetailsActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_get:
                // Passes type 2 to ShippingAddressActivity but does not pass the prize ID.
                startActivity(new Intent(this, ShippingAddressActivity.class).putExtra("type", 2));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
