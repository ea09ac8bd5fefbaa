/*
 * Shows one identity's paged list of facilitator activity entries beneath a banner, fetched from
 * the HQOAApi/GetFacilitatorActivityCoverMapList endpoint. newInstance stores the identity id and
 * banner in the arguments, and onViewCreated reads them back, wires the load-more list and the
 * click handler, then calls refresh. refresh and the load-more callback both go through getList
 * and share the pageIndex field with it: refresh resets it to 1 and replaces the list with the
 * banner followed by the first page, while load-more appends later pages. Item clicks route by
 * type to a custom page, a detail page or a further list, and the first two need a logged-in user.
 */
package com.melmerix.chenghunjiclient.fragment.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.ad.ADListActivity;
import com.melmerix.chenghunjiclient.activity.ad.CustomActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.activity.store.CorpInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.HotelInfoActivity;
import com.melmerix.chenghunjiclient.adapter.ad.NewAdListAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetNewAD;
import com.melmerix.chenghunjiclient.entity.NewAdHomeList;
import com.melmerix.chenghunjiclient.entity.ResultGetNewADList;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ADBeanFragment extends Fragment {
    private MyLoadRecyclerView mRecyclerView;
    private NewAdListAdapter mAdapter;
    /**
     * pageIndex is the 1-based page most recently requested; pageCount is the page size sent with
     * every request.
     */
    private int pageIndex = 1, pageCount = 20;
    /**
     * id is sent with every request and also chooses which detail screen an item opens; banner
     * becomes the first list entry on each refresh.
     */
    private String id, banner;

    /**
     * Values go through the argument Bundle rather than fields so they are still there when the
     * system recreates the fragment; onViewCreated reads them back under the same keys.
     */
    public static ADBeanFragment newInstance(String id, String banner) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("banner", banner);
        ADBeanFragment fragment = new ADBeanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adbean, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the first request, since getList sends id and the refresh path puts banner
        // at the top of the list.
        id = getArguments().getString("id");
        banner = getArguments().getString("banner");
        mRecyclerView = (MyLoadRecyclerView) view.findViewById(R.id.recycler);
        mAdapter = new NewAdListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                refresh();

            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request; getList steps it back when that page
                // fails, so the next load-more asks for the same page again.
                pageIndex++;
                getList(pageIndex, pageCount, false);
            }
        });
        mAdapter.setOnItemClickListener(new NewAdListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type, NewAdHomeList bean) {
                // The type comes from the adapter: 0 and 1 need a login and otherwise open
                // NewLoginActivity instead, 2 opens ADListActivity for the clicked facilitator
                // with no login check, and any other type does nothing.
                if (type == 0) {
                    if (UserManager.getInstance(getContext()).isLogin())
                        startActivity(new Intent(getContext(), CustomActivity.class).putExtra("code", id));
                    else
                        startActivity(new Intent(getContext(), NewLoginActivity.class));
                } else if (type == 1) {
                    Log.e("code", id);
                    if (UserManager.getInstance(getContext()).isLogin()) {
                        // The detail screen depends on this fragment's identity id, not on the
                        // clicked item: one fixed id opens HotelInfoActivity, a second opens
                        // CorpInfoActivity with type 1, and every other id opens CorpInfoActivity
                        // with type 0. The comparison ignores letter case.
                        if ("99C06C5A-DDB8-46A1-B860-CD1227B4DB68".equalsIgnoreCase(id))
                            startActivity(new Intent(getContext(), HotelInfoActivity.class).putExtra("id", bean.getFacilitatorId()).putExtra("userid", bean.getUserId()));
                        else if ("7DC8EDF8-A068-400F-AFD0-417B19DB3C7C".equalsIgnoreCase(id))
                            startActivity(new Intent(getContext(), CorpInfoActivity.class).putExtra("id", bean.getFacilitatorId()).putExtra("type", 1).putExtra("userid", bean.getUserId()));
                        else
                            startActivity(new Intent(getContext(), CorpInfoActivity.class).putExtra("id", bean.getFacilitatorId()).putExtra("type", 0).putExtra("userid", bean.getUserId()));
                    } else
                        startActivity(new Intent(getContext(), NewLoginActivity.class));
                } else if (type == 2)
                    startActivity(new Intent(getContext(), ADListActivity.class).putExtra("id", bean.getFacilitatorId()).putExtra("title", bean.getFacilitatorName()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Loads the first page straight away so the list fills without a pull-to-refresh.
        refresh();

    }

    private void refresh() {
        // Paging restarts at 1 here, so the next load-more asks for page 2 however far the old
        // list had been paged.
        pageIndex = 1;
        pageCount = 20;
        getList(pageIndex, pageCount, true);
    }

    /**
     * Posts id, page index and page size, and handles the reply in the callbacks; isRefresh
     * decides whether the page replaces the list or is appended. Rollbacks on failure change the
     * pageIndex field, not this PageIndex parameter.
     */
    private void getList(final int PageIndex, int PageCount, final boolean isRefresh) {
        NetWorkUtil.setCallback("HQOAApi/GetFacilitatorActivityCoverMapList", new BeanGetNewAD(id, PageIndex, PageCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // Loading indicators stop on every reply, before parsing, so a bad response or
                // error code does not leave the list spinning.
                mRecyclerView.stopLoad();
                Log.e("返回值", response);
                try {
                    ResultGetNewADList result = new Gson().fromJson(response, ResultGetNewADList.class);
                    // Only the string code "200" counts as success; any other code shows the
                    // server's inform text as a toast.
                    if ("200".equals(result.getMessage().getCode())) {
                        // the banner row counts as one item
                        mRecyclerView.setTotalCount(result.getTotalCount() + 1);
                        if (isRefresh) {
                            // A refresh rebuilds the whole list with the banner string at index 0
                            // followed by the first page's entries.
                            List<Object> list = new ArrayList<>();
                            list.add(banner);
                            list.addAll(result.getData());
                            mAdapter.refresh(list);
                            // hasData looks only at the server entries, so a list holding just the
                            // banner still counts as having no data.
                            if (result.getData().size() == 0)
                                mRecyclerView.setHasData(false);
                            else
                                mRecyclerView.setHasData(true);
                        } else
                            mAdapter.addAll(result.getData());
                    } else {
                        // A rejected load-more page is handed back to match the increment made
                        // before the request; a rejected refresh leaves pageIndex at 1.
                        if (!isRefresh) pageIndex--;
                        Toast.makeText(getContext(), result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A malformed reply, or one without message or data, ends up here: it is
                    // logged and the list keeps its current contents.
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mRecyclerView.stopLoad();
                // A network failure rolls back the page number the same way a rejected reply does,
                // so the next load-more retries that page.
                if (!isRefresh) pageIndex--;
            }
        });
    }
}
