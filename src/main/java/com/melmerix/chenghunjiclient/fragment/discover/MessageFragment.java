/*
 * Shows the information screen: a horizontal row of categories on top and a paged article list
 * below. getScreen loads the categories once. refresh resets to page 1 and reloads, while
 * load-more increments pageIndex before fetching. Tapping a category sets screenId and refreshes,
 * so every list request carries the current filter and page. Tapping an article opens
 * WedRuleActivity with a URL built from the server base and the article id.
 */
package com.melmerix.chenghunjiclient.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.wedding.WedRuleActivity;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.adapter.discover.MessageAdapter;
import com.melmerix.chenghunjiclient.adapter.discover.MessageScreenAdapter;
import com.melmerix.chenghunjiclient.bean.BeanEmpty;
import com.melmerix.chenghunjiclient.bean.BeanGetMessage;
import com.melmerix.chenghunjiclient.entity.GetWeddingData;
import com.melmerix.chenghunjiclient.entity.MessageData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

/**
 * 发现-资讯：分类筛选与文章列表，点击文章打开其网页
 */
public class MessageFragment extends Fragment {
    private MyLoadRecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private MessageScreenAdapter mScreenAdapter;
    /**
     * pageIndex is 1-based; pageCount is the page size sent with every request, 20 items.
     */
    private int pageIndex = 1, pageCount = 20;
    //选中的分类，空为全部
    private String screenId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView screen = (RecyclerView) view.findViewById(R.id.screen_recycler);
        screen.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mScreenAdapter = new MessageScreenAdapter(getContext());
        mScreenAdapter.setOnItemClickListener(new OnItemClickListener<GetWeddingData.DataList>() {
            @Override
            public void onItemClick(View view, int position, GetWeddingData.DataList data) {
                // 点击已选中的分类取消筛选
                screenId = data.getChecked() ? "" : data.getWeddingInformationID();
                // The filter has changed, so the list restarts from page 1 instead of appending to
                // what is shown.
                refresh();
            }
        });
        screen.setAdapter(mScreenAdapter);
        mRecyclerView = (MyLoadRecyclerView) view.findViewById(R.id.message_recycler);
        mAdapter = new MessageAdapter(getContext());
        mAdapter.setOnItemClickListener(new OnItemClickListener<MessageData.DataList>() {
            @Override
            public void onItemClick(View view, int position, MessageData.DataList data) {
                // For example, article id X gives base + Information/Index?InformationArticleID=X,
                // with the id appended as is.
                startActivity(new Intent(getContext(), WedRuleActivity.class).putExtra("url",
                        NetWorkUtil.getBaseUrl() + "Information/Index?InformationArticleID=" + data.getInformationArticleID()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The increment comes before the call so getList asks for the next page, e.g. page
                // 2 after the first load.
                pageIndex++;
                getList(false);
            }
        });
        // Both requests start here; the list does not wait for the categories and starts
        // unfiltered because screenId is still empty.
        getScreen();
        refresh();
    }

    /**
     * Fetches the category list with an empty request bean; on code 200 it fills the category
     * adapter, otherwise it shows the server's Inform text.
     */
    private void getScreen() {
        NetWorkUtil.setCallback("HQOAApi/GetWeddingInformationList", new BeanEmpty(), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                GetWeddingData result = new Gson().fromJson(response, GetWeddingData.class);
                if ("200".equals(result.getMessage().getCode())) {
                    mScreenAdapter.setList(result.getData());
                } else {
                    Toast.makeText(getContext(), result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(getContext(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets to the first page; pull-to-refresh, category taps and the initial load all use it.
     */
    private void refresh() {
        pageIndex = 1;
        getList(true);
    }

    /**
     * Requests page pageIndex for the current screenId. With isRefresh it replaces the list and
     * reports whether any data came back; otherwise it appends the page. stopLoad runs on both
     * success and error, so the loading indicator always ends.
     */
    private void getList(final boolean isRefresh) {
        NetWorkUtil.setCallback("HQOAApi/GetInformationArticleList", new BeanGetMessage(screenId, pageIndex, pageCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                mRecyclerView.stopLoad();
                MessageData result = new Gson().fromJson(response, MessageData.class);
                if ("200".equals(result.getMessage().getCode())) {
                    // The server total is passed on for every successful page, whether it is a
                    // refresh or an append.
                    mRecyclerView.setTotalCount(result.getTotalCount());
                    if (isRefresh) {
                        mAdapter.setList(result.getData());
                        // setHasData is called only on refresh, so appending an empty page never
                        // changes it.
                        mRecyclerView.setHasData(result.getData().size() > 0);
                    } else {
                        mAdapter.append(result.getData());
                    }
                } else {
                    Toast.makeText(getContext(), result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                mRecyclerView.stopLoad();
                Toast.makeText(getContext(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
