/*
 * Lists the wedding packages with their current price and opens the chosen package's comment
 * screen. onCreate fetches the list once. The reply both fills the string adapter and replaces
 * taocans, in the same order, so a row's position picks its package. Opening a package requires
 * login: a logged-out user is sent to NewLoginActivity and the tap goes no further.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.bean.TaocanBean;
import com.melmerix.chenghunjiclient.entity.TaocanData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼套餐列表，点击进入套餐（评论和相册）
 */
public class TaocanListActivity extends AppCompatActivity {

    /**
     * Starts empty and is replaced by the server's list. Row i of mAdapter shows element i of this
     * list.
     */
    private List<TaocanData.DataList> taocans = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taocan_list);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ListView listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login is checked on every tap, so after logging in and coming back, the same row
                // opens normally.
                if (!UserManager.getInstance(TaocanListActivity.this).isLogin()) {
                    startActivity(new Intent(TaocanListActivity.this, NewLoginActivity.class));
                    return;
                }
                // A row's position maps straight to its package because both lists come from one
                // loop over the same data.
                TaocanData.DataList taocan = taocans.get(position);
                startActivity(new Intent(TaocanListActivity.this, TaocanActivity.class)
                        .putExtra("id", String.valueOf(taocan.getId())).putExtra("name", taocan.getName()));
            }
        });
        // Sends TaocanBean(0). The list is fetched only here, once each time the activity is
        // created.
        NetWorkUtil.setCallback("HQOAApi/GetWeddingPackageList", new TaocanBean(0), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    TaocanData data = new Gson().fromJson(response, TaocanData.class);
                    if ("200".equals(data.getMessage().getCode())) {
                        taocans = data.getData();
                        for (TaocanData.DataList taocan : taocans) {
                            // Row text is the name, two spaces, a yuan sign and the present price.
                            mAdapter.add(taocan.getName() + "  ¥" + taocan.getPresentPrice());
                        }
                    } else {
                        // On a non-200 code, taocans stays empty and the list shows no rows.
                        Toast.makeText(TaocanListActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(TaocanListActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
