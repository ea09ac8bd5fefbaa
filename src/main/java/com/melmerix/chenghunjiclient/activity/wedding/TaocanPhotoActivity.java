/*
 * Loads the images of each area of a package and shows them in one RecyclerView as a flat list of
 * area headers followed by their images. initData turns the server's nested area and image lists
 * into cusData, which setManager and the adapter share. The switch button swaps between a
 * one-column list and a three-column grid in which header rows take the full width, and the first
 * fully visible row is kept across the swap. Tapping an image opens PhotoActivity with the images
 * from that point onward.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.PhotoActivity;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.adapter.wedding.TaocanPhotoAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetComboArea;
import com.melmerix.chenghunjiclient.entity.CusTaocanPhoto;
import com.melmerix.chenghunjiclient.entity.TaocanPhotoData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TaocanPhotoActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private TaocanPhotoAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Remembers the first fully visible row while the layout manager is being swapped.
     */
    private int scrollPosition;
    /**
     * The flat row list: each area adds one header entry and then one entry per image. This same
     * list is handed to the adapter every time.
     */
    private List<CusTaocanPhoto> cusData = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * true while the one-column list is shown, which is the starting layout.
     */
    private boolean isBig = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taocanphoto);

        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();


        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        final ImageView ivSwitch = (ImageView) findViewById(R.id.iv_switch);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view1);
        mAdapter = new TaocanPhotoAdapter(this);
        setManager(0);
        mRecyclerView.setAdapter(mAdapter);

        String id = getIntent().getStringExtra("id");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBig) {
                    setManager(1);
                    isBig = false;
                    ivSwitch.setImageResource(R.mipmap.ic_switch_small);
                } else {
                    setManager(0);
                    isBig = true;
                    ivSwitch.setImageResource(R.mipmap.ic_switch_big);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<List<String>>() {
            @Override
            public void onItemClick(View view, int position, List<String> strings) {
                /**
                 * position ==0 是标题
                 */
                Intent intent = new Intent(TaocanPhotoActivity.this, PhotoActivity.class);
                // Starts one index before the tapped position and runs to the end. Example: a tap
                // at position 3 sends items 2 onward.
                List<String> subList = strings.subList(position - 1, strings.size());
                ArrayList<String> list = new ArrayList<String>(subList);

                intent.putStringArrayListExtra("imgs", list);
                startActivity(intent);
            }
        });
        initData(id);
    }


    /**
     * type 0 builds a LinearLayoutManager and any other value builds a three-column grid. The
     * scroll position is read from the old manager before the new one replaces it.
     */
    private void setManager(int type) {
        //恢复进入时记录的位置
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast works for both layouts because GridLayoutManager extends
            // LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        if (type == 0) {
            mLayoutManager = new LinearLayoutManager(this);
        } else {
            mLayoutManager = new GridLayoutManager(this,
                    3);
            if (mLayoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // A header row uses all 3 spans, so it sits on its own line; each image
                        // uses 1, so three images fit in a row.
                        return cusData.get(position).isTitle() ? 3 : 1;
                    }
                });
            }
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
        mAdapter.setList(cusData);
    }

    private void initData(String id) {
        imageList.clear();
        // Requested with the package id from the intent and "0". Rows are appended to cusData
        // without clearing it first, and this runs once, from onCreate.
        NetWorkUtil.setCallback("HQOAApi/GetWeddingPackageAreaImg",
                new BeanGetComboArea(id + "", "" + 0),
                new NetWorkUtil.CallBackListener() {
                    @Override
                    public void onFinish(String response) {
                        // Any parse or null-field failure shows the network error toast, and the
                        // list keeps whatever it held.
                        try {
                            TaocanPhotoData data = new Gson().fromJson(response, TaocanPhotoData.class);
                            if (data.getMessage().getCode().equals("200")) {

                                List<TaocanPhotoData.DataList> areas = data.getData();
                                for (int i=0;i<areas.size();i++) {
                                    TaocanPhotoData.DataList dataList = areas.get(i);
                                    // An area with an empty name is still added, but as a
                                    // non-header row, so in the grid it takes a single span.
                                    if (!TextUtils.isEmpty(dataList.getAreaName())) {
                                        cusData.add(new CusTaocanPhoto(true, dataList.getAreaId(), dataList.getAreaName(),i));
                                    } else {
                                        cusData.add(new CusTaocanPhoto(false, dataList.getAreaId(), dataList.getAreaName(),i));
                                    }
                                    List<TaocanPhotoData.ImageList> images = dataList.getImageData();
                                    for (TaocanPhotoData.ImageList imageItem : images) {
                                        String image = imageItem.getImage();
                                        if (image == null) {
                                            System.out.println("图片返回有空值=============");
                                        }
                                        // Images with a null URL are skipped, so an area can end
                                        // up with a header and no image rows.
                                        if (image != null) {
                                            cusData.add(new CusTaocanPhoto(image));
                                        }
                                    }
                                }
                                mAdapter.setList(cusData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TaocanPhotoActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Toast.makeText(TaocanPhotoActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
