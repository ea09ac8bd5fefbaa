/*
 * Shows a paged feed of dynamics: all of them, or only the logged-in user's own when created with
 * mine set. getList follows the same pattern as other lists: refresh resets pageIndex to 1 and
 * replaces the items, and load-more advances the page and appends. A tap on an item opens its
 * details or toggles a like; liking and publishing need a login and otherwise open the login
 * screen. The fragment stays registered with EventBus from onCreate to onDestroy and refreshes
 * when a publish or delete event arrives.
 */
package com.melmerix.chenghunjiclient.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.discover.DynamicActivity;
import com.melmerix.chenghunjiclient.activity.discover.UpLoadVideoActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.adapter.discover.TrendsAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetDynamic;
import com.melmerix.chenghunjiclient.bean.DiscoverLikeBean;
import com.melmerix.chenghunjiclient.entity.DynamicData;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 动态列表：全部动态，或（mine）登录用户自己的动态；发布视频入口
 */
public class TrendsFragment extends Fragment {
    private MyLoadRecyclerView mRecyclerView;
    private TrendsAdapter mAdapter;
    /**
     * Read from the arguments in onViewCreated; it selects the list mode sent to the server and
     * adds the who extra when details are opened.
     */
    private boolean mine;
    private int pageIndex = 1;
    private int pageCount = 20;

    /**
     * Precondition: the arguments must be set, as this factory does, because onViewCreated reads
     * them without a null check.
     */
    public static TrendsFragment newInstance(boolean mine) {
        Bundle args = new Bundle();
        args.putBoolean("mine", mine);
        TrendsFragment fragment = new TrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so keep this call in onCreate only.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trends, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mine = getArguments().getBoolean("mine", false);
        mRecyclerView = (MyLoadRecyclerView) view.findViewById(R.id.trends_recycler);
        mAdapter = new TrendsAdapter(getContext());
        mAdapter.setOnItemClickListener(new TrendsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type, DynamicData.DataList item) {
                // Type 0 is a tap on the item body; any other type is treated as a like toggle.
                if (type == 0) {
                    Intent intent = new Intent(getContext(), DynamicActivity.class);
                    intent.putExtra("data", item);
                    // FileType 2 maps to type 2 and every other file type maps to 1, e.g. FileType
                    // 0 gives 1.
                    intent.putExtra("type", item.getFileType() == 2 ? 2 : 1);
                    if (mine) {
                        // who is added only for the user's own list; other lists leave it out.
                        intent.putExtra("who", 1);
                    }
                    startActivity(intent);
                } else if (!UserManager.getInstance(getContext()).isLogin()) {
                    startActivity(new Intent(getContext(), NewLoginActivity.class));
                } else {
                    like(position, item);
                }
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
                // The page advances first so getList fetches the following page.
                pageIndex += 1;
                getList(false);
            }
        });
        view.findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance(getContext()).isLogin()) {
                    startActivity(new Intent(getContext(), UpLoadVideoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), NewLoginActivity.class));
                }
            }
        });
        refresh();
    }

    /**
     * Returns the logged-in user's id, or a fixed id string when logged out, so requests always
     * carry a user id.
     */
    private String userId() {
        if (UserManager.getInstance(getContext()).isLogin()) {
            return UserManager.getInstance(getContext()).getNewUserInfo().getUserId();
        }
        return "00000000-0000-0000-0000-000000000000";
    }

    private void refresh() {
        pageIndex = 1;
        getList(true);
    }

    private void getList(final boolean isRefresh) {
        // mine becomes 1 for the user's own dynamics and 0 for all of them; userId is resolved on
        // each call, so a login between pages changes it.
        NetWorkUtil.setCallback("HQOAApi/GetDynamicList", new BeanGetDynamic(userId(), mine ? 1 : 0, pageIndex, pageCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                mRecyclerView.stopLoad();
                DynamicData data = new Gson().fromJson(response, DynamicData.class);
                if (data.getMessage().getCode().equals("200")) {
                    mRecyclerView.setTotalCount(data.getTotalCount());
                    if (isRefresh) {
                        // refresh replaces the adapter's items; addAll appends the next page.
                        mAdapter.refresh(data.getData());
                    } else {
                        mAdapter.addAll(data.getData());
                    }
                } else {
                    Toast.makeText(getContext(), data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                // Failures only stop the loading indicator; no message is shown.
                mRecyclerView.stopLoad();
            }
        });
    }

    //喜欢/取消喜欢
    private void like(final int position, final DynamicData.DataList item) {
        // The new state is the opposite of the current one: 0 becomes 1, and any other value
        // becomes 0.
        final int state = item.getState() == 0 ? 1 : 0;
        // The request body holds only the dynamic id and the user id; the target state is computed
        // locally.
        NetWorkUtil.setCallback("HQOAApi/AddDelGivethumb", new DiscoverLikeBean(item.getDynamicID(), userId()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                if (resultMessage.getMessage().getCode().equals("200")) {
                    // The count follows the new state: e.g. 5 thumbs become 6 on a like and 4 on
                    // an unlike. position must still point at this item.
                    mAdapter.itemChange(position, state, item.getGivethumbCount() + (state == 1 ? 1 : -1));
                } else {
                    Toast.makeText(getContext(), resultMessage.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network errors are ignored, and the item stays unchanged.
            @Override
            public void onError(String e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发布（186）或删除（201）动态后刷新
     */
    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        if (bean.getType() == Constants.DYNAMIC_PUBLISHED || bean.getType() == Constants.DELETE_DYNAMIC) {
            // refresh is posted to the UI thread; getActivity must still be non-null when the
            // event arrives.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }
}
