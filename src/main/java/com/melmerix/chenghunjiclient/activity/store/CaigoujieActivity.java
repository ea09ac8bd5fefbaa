/*
 * Shows ticket-sale areas as tabs, with each area's sponsor prices, sponsor details and
 * exhibitors, and lets the user buy a discounted ticket through WeChat Pay. The screen loads in a
 * chain. getArea fills the head and end pictures and rebuilds the tabs. Selecting a tab runs
 * getSup and getZhuban for that area and records its id in buyID. Confirming the buy dialog sends
 * buyTicket for buyID, and its transaction number goes to pay. mAreaList, zhubanInfo and buyID are
 * shared between the network callbacks and the click handlers. Pull-to-refresh reruns the whole
 * chain.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.CaigoujiePicAdapter;
import com.melmerix.chenghunjiclient.adapter.store.CaigoujieSupAdapter;
import com.melmerix.chenghunjiclient.bean.BeanBuyCaigoujie;
import com.melmerix.chenghunjiclient.bean.BeanGetCaigoujieArea;
import com.melmerix.chenghunjiclient.bean.BeanGetCaigoujieSups;
import com.melmerix.chenghunjiclient.bean.BeanID;
import com.melmerix.chenghunjiclient.entity.CaigoujieAreaBean;
import com.melmerix.chenghunjiclient.entity.CaigoujieSupBean;
import com.melmerix.chenghunjiclient.entity.ResultBuyCaigoujie;
import com.melmerix.chenghunjiclient.entity.ResultCaigoujieSup;
import com.melmerix.chenghunjiclient.entity.ResultGetCaigoujieArea;
import com.melmerix.chenghunjiclient.entity.ResultGetCaigoujieSups;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.PayUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * All four header buttons share the one onClick switch below, so any new clickable view must be
 * added to both init and that switch.
 */
public class CaigoujieActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView suopiao1;
    private TextView suopiao2;
    private TextView youhuijia;
    private ImageView endImg;
    private RecyclerView endPics, mHeadPics;
    private RecyclerView suppliers;
    private TabLayout mTabLayout;
    private SwipeRefreshLayout fresh;
    private CaigoujiePicAdapter mPicAdapter, mEndPicAdapter;
    private CaigoujieSupAdapter mSupAdapter;
    /**
     * Tab positions index this list directly, because tabs are added in list order; it is replaced
     * on each successful area load.
     */
    private List<CaigoujieAreaBean> mAreaList;
    /**
     * Sponsor text for the most recently loaded area; it stays null until a sponsor response
     * succeeds, which the main_info branch checks for.
     */
    private String zhubanInfo;
    /**
     * Built once in init and reused each time the buy button is tapped.
     */
    private MaterialDialog buyDialog;
    private String buyID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigoujie);
        // Status bar styling is tied to the top_view placeholder; it is released in onDestroy.
        ImmersionBar.with(this).statusBarView(R.id.top_view)
                .statusBarColor(R.color.pink_light3)
                .statusBarDarkFont(false)
                .init();
        init();
    }

    private void init() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.my_piao).setOnClickListener(this);
        findViewById(R.id.buy_piao).setOnClickListener(this);
        findViewById(R.id.main_info).setOnClickListener(this);
        suopiao1 = (TextView) findViewById(R.id.suopiao_text_1);
        suopiao2 = (TextView) findViewById(R.id.suopiao_text_2);
        youhuijia = (TextView) findViewById(R.id.youhuijia);
        endPics = (RecyclerView) findViewById(R.id.end_pic);
        mHeadPics = (RecyclerView) findViewById(R.id.head_pic);
        suppliers = ((RecyclerView) findViewById(R.id.supplier));
        mTabLayout = ((TabLayout) findViewById(R.id.tabs));
        fresh = (SwipeRefreshLayout) findViewById(R.id.fresh);
        fresh.setColorSchemeResources(R.color.main);
        // A pull reloads only the area list; the tab rebuild then selects the first tab again,
        // which reloads its exhibitors and sponsor.
        fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting keeps the spinner visible until stopLoad posts its own reset after the
                // area response.
                fresh.post(new Runnable() {
                    @Override
                    public void run() {
                        fresh.setRefreshing(true);
                    }
                });
                getArea();
            }
        });
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is registered before getArea runs, so the automatic selection of the first
        // added tab already triggers that area's loads.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting the third tab reads mAreaList.get(2) for both requests. Their
                // responses may arrive in either order, and each one updates its own views.
                getSup(mAreaList.get(tab.getPosition()).getId());
                getZhuban(mAreaList.get(tab.getPosition()).getId());
                // This is set as soon as the tab is selected, whether or not the sponsor or
                // exhibitor requests later succeed.
                buyID = mAreaList.get(tab.getPosition()).getId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // There are two separate instances of the same adapter: the end one is fed getEndImgData
        // and the head one getImgData.
        mEndPicAdapter = new CaigoujiePicAdapter(this);
        endPics.setAdapter(mEndPicAdapter);
        endPics.setNestedScrollingEnabled(false);
        mPicAdapter = new CaigoujiePicAdapter(this);
        mHeadPics.setAdapter(mPicAdapter);
        mHeadPics.setNestedScrollingEnabled(false);
        mSupAdapter = new CaigoujieSupAdapter(this);
        // A tapped exhibitor opens the same info screen as the sponsor button, passing that
        // exhibitor's text under the same "info" key.
        mSupAdapter.setOnItemClickListener(new CaigoujieSupAdapter.OnItemClickListener() {
            @Override
            public void onClick(CaigoujieSupBean bean) {
                startActivity(new Intent(CaigoujieActivity.this, CaigoujieInfoActivity.class)
                        .putExtra("info", bean.getExhibitorInfo()));
            }
        });
        suppliers.setAdapter(mSupAdapter);
        mHeadPics.setNestedScrollingEnabled(false);
        // The left button cancels; the right one confirms and starts the purchase. Both close the
        // dialog first.
        buyDialog = new MaterialDialog(this);
        buyDialog.isTitleShow(false).btnNum(2).content("将使用微信支付购买门票")
                .btnText("取消", "确定").setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                buyDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                buyDialog.dismiss();
                // buyID holds the id of the last selected tab and is null until a tab has been
                // selected; then no order is asked for.
                if (buyID == null) {
                    Toast.makeText(CaigoujieActivity.this, "暂无可购票的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                buyTicket(buyID);
            }
        });
        // This is the first load at creation; every later view update comes from this request's
        // callback.
        getArea();
    }


    /**
     * Clears the pull spinner only if it is showing. The area and sponsor callbacks call it, but
     * the exhibitor and payment callbacks do not.
     */
    public void stopLoad() {
        if (fresh.isRefreshing()) {
            fresh.post(new Runnable() {
                @Override
                public void run() {
                    fresh.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.main_info:
                // Trimming makes text that is only whitespace count as empty, so it shows the
                // toast instead of opening a blank screen.
                if (zhubanInfo == null || "".equals(zhubanInfo.trim())) {
                    Toast.makeText(this, "主办方信息为空！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(CaigoujieActivity.this, CaigoujieInfoActivity.class)
                            .putExtra("info", zhubanInfo));
                }

                break;
            case R.id.buy_piao:
                // Tapping buy only opens the confirmation; the order request runs from the
                // dialog's confirm button.
                buyDialog.show();
                break;
            case R.id.my_piao:
                startActivity(new Intent(CaigoujieActivity.this, MyTicketActivity.class));
                break;
        }
    }

    /**
     * Requests the area list along with its head and end picture lists. The error path and the
     * parse-failure path both stop the spinner and show the same request-error toast.
     */
    private void getArea() {
        NetWorkUtil.setCallback("HQOAApi/GetActivityAreaList", new BeanGetCaigoujieArea(1), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                stopLoad();
                Log.e("返回值", response);
                try {
                    ResultGetCaigoujieArea result = new Gson().fromJson(response, ResultGetCaigoujieArea.class);
                    // The status code is compared as a string. Any other code shows the server's
                    // message. Parse errors and missing fields are logged and show the request
                    // error.
                    if ("200".equals(result.getMessage().getCode())) {

                        mPicAdapter.refresh(result.getImgData());
                        // Assigned before any tab is added, so the onTabSelected fired by the
                        // first addTab already reads the new list, not the old one.
                        mAreaList=result.getData();
                        mTabLayout.removeAllTabs();
                        // An empty list leaves no tabs, so onTabSelected never runs, nothing else
                        // loads and buyID stays null. A null list throws here; the catch logs it
                        // and shows the request error, after the head pictures were refreshed and
                        // the old tabs removed.
                        for (CaigoujieAreaBean bean : result.getData()) {
                            // TabLayout selects a tab added to an empty layout. The first
                            // iteration therefore selects index 0 and loads that area; later tabs
                            // are added unselected.
                            mTabLayout.addTab(mTabLayout.newTab().setText(bean.getName()));
                        }
                        mEndPicAdapter.refresh(result.getEndImgData());
                    } else {
                        Toast.makeText(CaigoujieActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e1) {
                    Log.e("json解析出错", e1.toString());
                    Toast.makeText(CaigoujieActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                stopLoad();
                Toast.makeText(CaigoujieActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the selected area's prices and sponsor text. On success it rewrites both promo lines
     * and the price label, and stores the sponsor text.
     */
    private void getZhuban(String id) {
        NetWorkUtil.setCallback("HQOAApi/GetActivitySponsor", new BeanID(id), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                stopLoad();
                Log.e("返回值", response);
                try {
                    ResultCaigoujieSup result = new Gson().fromJson(response, ResultCaigoujieSup.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // Example: a sponsor price of 80 and a ticket price of 30 make the first
                        // line quote the 80 price and the second the 30 discounted price. Each
                        // value is joined as returned, with no formatting.
                        String text1 = "前往各地主办方购买" + result.getSponsorPrice() + "元门票";
                        String text2 = "通过成婚纪，订购" + result.getTicketPrice() + "元优惠门票，" + "并在现场领取由成婚纪送出的价值2580元国际品牌豪礼";
                        suopiao1.setText(text1);
                        suopiao2.setText(text2);
                        youhuijia.setText(result.getTicketPrice());
                        // Only a successful response replaces this; on failure the previous area's
                        // sponsor text stays and the main_info button still opens it.
                        zhubanInfo = result.getSponsorInfo();
                    } else {
                        Toast.makeText(CaigoujieActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e1) {
                    // A parse failure here is only logged; no toast is shown, unlike in getArea.
                    Log.e("json解析出错", e1.toString());
                }
            }

            @Override
            public void onError(String e) {
                stopLoad();
                Toast.makeText(CaigoujieActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the exhibitor list for the given area id; it does not touch the refresh spinner.
     */
    private void getSup(String id) {
        NetWorkUtil.setCallback("HQOAApi/GetExhibitorInformationList", new BeanGetCaigoujieSups(id, "1", "1000"), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                Log.e("返回值", response);
                try {
                    ResultGetCaigoujieSups result = new Gson().fromJson(response, ResultGetCaigoujieSups.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        mSupAdapter.refresh(result.getData());
                    } else {
                        Toast.makeText(CaigoujieActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e1) {
                    // A parse failure is only logged, so the previous area's exhibitors remain
                    // shown.
                    Log.e("json解析出错", e1.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(CaigoujieActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the current user's id and the area id to create an order. A 200 response passes its
     * transaction number on to pay; any other code shows the server's message.
     */
    private void buyTicket(String id) {
        NetWorkUtil.setCallback("HQOAApi/Payment",
                new BeanBuyCaigoujie(UserManager.getInstance(this).getNewUserInfo().getUserId(),
                        "0", "1", id), new NetWorkUtil.CallBackListener() {
                    @Override
                    public void onFinish(String response) {
                        Log.e("返回值", response);
                        try {
                            ResultBuyCaigoujie result = new Gson().fromJson(response, ResultBuyCaigoujie.class);
                            if ("200".equals(result.getMessage().getCode())) {
                                pay(result.getTransNumber());
                            } else {
                                Toast.makeText(CaigoujieActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e1) {
                            // A malformed payment response is only logged, so the user gets no
                            // feedback and pay is not called.
                            Log.e("json解析出错", e1.toString());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Toast.makeText(CaigoujieActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The payment type is set on PayUtil before wxPay is called with the transaction number; a
     * payment error is shown as a toast using the text PayUtil returns.
     */
    private void pay(String orderNum) {
        PayUtil.getInstance(this).setType(205);
        PayUtil.getInstance(this).wxPay(orderNum, new PayUtil.OnPayListener() {
            @Override
            public void onFinish(String info) {

            }

            @Override
            public void onError(String e) {
                Toast.makeText(CaigoujieActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ImmersionBar state is released before the activity's own teardown runs.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
