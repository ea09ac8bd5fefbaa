/*
 * Searches order takers by the trimmed search text and returns the tapped one through EventBus.
 * The search button calls search. On a "200" reply it replaces mList and rebuilds the adapter with
 * one row per bean in the same order, so a row's position indexes straight into mList. An item
 * click posts that bean with Constants.ADD_JIEDANREN and then finishes.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanPhone;
import com.melmerix.chenghunjiclient.entity.JiedanRenBean;
import com.melmerix.chenghunjiclient.entity.ResultSearchJiedanren;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按手机号或姓名搜索接单人；点选的接单人以EventBus 225 发回并关闭
 */
public class SearchJiedanrenActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etSearch;
    private ArrayAdapter<String> mAdapter;
    /**
     * Beans behind the visible rows. The list starts empty and is swapped wholesale only on a
     * successful search, which keeps index i matched to row i.
     */
    private List<JiedanRenBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into mList because rows were added in list order.
                // finish follows the post immediately.
                EventBus.getDefault().post(new EventBusBean(Constants.ADD_JIEDANREN, mList.get(position)));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // The trimmed text is sent as it is. An empty key is not blocked here and still
                // sends a request.
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String key) {
        NetWorkUtil.setCallback("HQOAApi/SearchSinglePerson", new BeanPhone(key), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultSearchJiedanren result = new Gson().fromJson(response, ResultSearchJiedanren.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // mList is replaced and the adapter is cleared and refilled in the same
                        // callback, so the two stay aligned. On a non-200 reply or a parse
                        // failure, both keep the previous results.
                        mList = result.getData();
                        mAdapter.clear();
                        for (JiedanRenBean bean : mList) {
                            // Each row shows the name, two spaces, then the phone.
                            mAdapter.add(bean.getName() + "  " + bean.getPhone());
                        }
                    } else {
                        Toast.makeText(SearchJiedanrenActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(SearchJiedanrenActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
