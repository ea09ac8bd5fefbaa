/*
 * Searches vendors by the trimmed search text. When opened with "type" 1, it returns the tapped
 * vendor through EventBus. search posts the user id, the key and a fixed page 1 of size 20 to the
 * vendor search API. On a "200" reply it replaces mList and rebuilds the name rows in the same
 * order, so positions line up. The "type" extra, read once in onCreate, decides whether a tap
 * selects anything.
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
import com.melmerix.chenghunjiclient.bean.BeanGetSupplier;
import com.melmerix.chenghunjiclient.entity.NewSupsBean;
import com.melmerix.chenghunjiclient.entity.ResultSearchSup;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按店名或电话搜索商家；type为1时点选的商家以EventBus 223 发回并关闭
 */
public class SearchSupActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etSearch;
    private ArrayAdapter<String> mAdapter;
    /**
     * Beans behind the rows, replaced only by a successful search, so row i always shows
     * mList.get(i).
     */
    private List<NewSupsBean> mList = new ArrayList<>();
    /**
     * Taken from the "type" intent extra, 0 when absent; only the value 1 makes rows selectable.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        type = getIntent().getIntExtra("type", 0);
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With any type other than 1, a tap does nothing and the screen stays open. With
                // type 1, the bean is posted with Constants.SUPPIPELINE_SELECT_SUP and the screen
                // closes.
                if (type == 1) {
                    EventBus.getDefault().post(new EventBusBean(Constants.SUPPIPELINE_SELECT_SUP, mList.get(position)));
                    finish();
                }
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
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String key) {
        // Only the first page of 20 matches is requested, and the three empty strings are fixed
        // blank arguments. There is no load-more, so matches beyond the first 20 never show.
        NetWorkUtil.setCallback("HQOAApi/SearchFacilitator", new BeanGetSupplier(UserManager.getInstance(this).getNewUserInfo().getUserId(),
                "", "", "", key, "1", "20"), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultSearchSup result = new Gson().fromJson(response, ResultSearchSup.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        mList = result.getData();
                        mAdapter.clear();
                        for (NewSupsBean bean : mList) {
                            // Rows show only the vendor name.
                            mAdapter.add(bean.getName());
                        }
                    } else {
                        Toast.makeText(SearchSupActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(SearchSupActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
