/*
 * Lays out a header image, a search field, sort headers and a list inside a sticky scroll view,
 * with pull-to-refresh and paging when scrolled to the bottom. refresh and getList both fill the
 * TehuiAdapter from fixed lists of fourteen empty strings and then call stopLoad, and totalNum
 * limits how far paging goes. refresh resets paging and replaces the list. The scroll listener
 * steps pageIndex and appends through getList, and stopLoad clears the refresh spinner. Tapping
 * any list item opens TehuiActivity.
 */
package com.melmerix.chenghunjiclient.fragment.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.ad.TehuiActivity;
import com.melmerix.chenghunjiclient.adapter.ad.TehuiAdapter;
import com.melmerix.chenghunjiclient.view.StickyScrollView;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TehuiFragment extends Fragment implements View.OnClickListener {
    private StickyScrollView mScrollView;
    private TextView title;
    private EditText search;
    private SelectableRoundedImageView headAD;
    private ImageView numUp, numdown, priceUp, pricedown;
    private RecyclerView mRecyclerView;
    private TehuiAdapter mAdapter;
    private SwipeRefreshLayout fresh;
    /**
     * pageIndex counts pages appended since the last refresh; totalNum is the item count at which
     * scroll paging stops.
     */
    private int pageIndex = 1, itemCount = 20, totalNum;
    private String areaID = "1740";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tehui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.title_layout).setOnClickListener(this);
        view.findViewById(R.id.area_layout).setOnClickListener(this);
        view.findViewById(R.id.num_layout).setOnClickListener(this);
        view.findViewById(R.id.price_layout).setOnClickListener(this);
        title = (TextView) view.findViewById(R.id.title);
        search = (EditText) view.findViewById(R.id.search);
        headAD = (SelectableRoundedImageView) view.findViewById(R.id.head_ad);
        headAD.setOnClickListener(this);
        numUp = (ImageView) view.findViewById(R.id.num_up);
        numdown = (ImageView) view.findViewById(R.id.num_down);
        priceUp = (ImageView) view.findViewById(R.id.price_up);
        pricedown = (ImageView) view.findViewById(R.id.price_down);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mAdapter = new TehuiAdapter(getContext());
        mAdapter.setOnItemClickListener(new TehuiAdapter.OnItemClickListener() {
            @Override
            public void onClick(String bean) {
                startActivity(new Intent(getContext(), TehuiActivity.class));
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Nested scrolling is off so scroll gestures move the outer StickyScrollView, whose scroll
        // position drives paging below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mScrollView = (StickyScrollView) view.findViewById(R.id.scroll);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Paging stops once the adapter holds totalNum items or more. If the adapter
                // counts one item per string, with totalNum 30 and batches of 14 there are 14
                // items after refresh, 28 after the first time the bottom is reached, 42 after the
                // second, and then no further loads.
                if (mAdapter.getItemCount() < totalNum) {
                    // load the next page once scrolled to the bottom
                    if (scrollY == nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight()) {
                        Log.e("totalNum:", totalNum + " ===== mAdapter.getItemCount():" + mAdapter.getItemCount());
                        pageIndex++;
                        getList(pageIndex, itemCount, false);
                    }
                }
            }
        });
        fresh = (SwipeRefreshLayout) view.findViewById(R.id.my_load_recycler_fresh);
        fresh.setColorSchemeResources(R.color.main);
        fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both this set and the clear in stopLoad are posted, so they run in that order
                // and the spinner ends up cleared.
                fresh.post(new Runnable() {
                    @Override
                    public void run() {
                        fresh.setRefreshing(true);
                    }
                });
                refresh();
            }
        });
        Glide.with(getContext()).load(R.drawable.ic_app_example).into(headAD);
        // Fills the list as soon as the view is created, without waiting for a pull.
        refresh();

    }

    /**
     * Resets paging and replaces the list with a fresh batch of fourteen, so with totalNum 30 two
     * more scroll loads are allowed again.
     */
    private void refresh() {
        pageIndex = 1;
        itemCount = 20;
        List<String> list = new ArrayList<>();
        Collections.addAll(list, new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        totalNum = 30;
        mAdapter.refresh(list);
        stopLoad();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout: {
                break;
            }
            case R.id.area_layout: {
                Toast.makeText(getContext(), "区域", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.num_layout: {
                Toast.makeText(getContext(), "销量", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.price_layout: {
                Toast.makeText(getContext(), "价格", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Appends another fixed batch of fourteen entries to the adapter, then ends any refresh
     * spinner.
     */
    private void getList(final int pageIndex, int pageCount, final boolean isRefresh) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        mAdapter.addAll(list);
        stopLoad();
    }

    /**
     * The clear is posted so it runs after a queued setRefreshing(true) from the pull handler;
     * when no refresh is showing, nothing is queued.
     */
    public void stopLoad() {
        if (fresh.isRefreshing())
            fresh.post(new Runnable() {
                @Override
                public void run() {
                    fresh.setRefreshing(false);
                }
            });
    }
}
