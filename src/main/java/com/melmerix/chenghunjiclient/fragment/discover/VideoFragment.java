/*
 * Shows a paged, pull-to-refresh list of video posts that play inline through one shared player.
 * When the playing row scrolls off screen, the player shrinks to a floating window, and it returns
 * to normal size when the row scrolls back into view. Taps on a row open its detail page. Like,
 * share and (when removal is enabled) delete buttons call the server and then update the adapter
 * row by position. EventBus messages from the host activity or other pages leave full screen, or
 * reload the list after a post is published or deleted.
 */
package com.melmerix.chenghunjiclient.fragment.discover;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.discover.DynamicActivity;
import com.melmerix.chenghunjiclient.adapter.OnAdapterViewClickListener;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.adapter.discover.DiscoverVideoAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetDynamic;
import com.melmerix.chenghunjiclient.bean.DiscoverLikeBean;
import com.melmerix.chenghunjiclient.bean.RemoveDynamicBean;
import com.melmerix.chenghunjiclient.entity.DynamicData;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import dmax.dialog.SpotsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoFragment extends Fragment {

    /**
     * Set once in initView: 1 when the fragment was created with canRemove true, otherwise 0.
     * Every list request sends it as the list type.
     */
    private int VIDEO_TYPE;

    /**
     * The single player that every row in this list plays through. The scroll listener and the
     * quit callback read its play position and tag to decide whether to shrink, restore or release
     * it.
     */
    private GSYVideoHelper smallVideoHelper;

    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    private MyLoadRecyclerView mVideoRecyclerView;
    private DiscoverVideoAdapter mVideoAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Written on each scroll and read later by onQuitSmallWidget, so they hold the visible range
     * as of the last scroll event.
     */
    private int firstVisibleItem, lastVisibleItem;
    private SpotsDialog mDialog;

    /**
     * The row and post id picked by the last delete tap. They are kept in fields because the
     * cached dialog's confirm listener reads them only when it is clicked.
     */
    private int itemPosition;
    private long itemID;
    private AlertDialog.Builder normalDialog;

    //当前页
    private int pageIndex = 1;
    /**
     * Page size. refresh resets it to 20, and load-more reuses it with the next pageIndex.
     */
    private int itemCount = 20;

    public VideoFragment() {
    }

    /**
     * canRemove is stored in the arguments so it is still there after the system recreates the
     * fragment. initView reads it with a default of false.
     */
    public static VideoFragment newInstance(boolean canRemove) {
        Bundle args = new Bundle();
        args.putBoolean("canremove", canRemove);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        //注册EventBus（视图重建时已注册）
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoRecyclerView = (MyLoadRecyclerView) view.findViewById(R.id.video_recycler);
        try {
            //初始化视频列表
            initView();
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        //获取数据
        refresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //获取视频数据
    private void refresh() {

        // Reset to page 1 so that later load-more calls count on from here. After a refresh, the
        // first load-more asks for page 2 with 20 items.
        pageIndex = 1;
        itemCount = 20;
        getList(pageIndex, itemCount, true);
    }


    private void initView() {
        //加载中圆圈Dialog
        mDialog = new SpotsDialog(getContext(), R.style.DialogCustom);

        // Assumes the fragment was built by newInstance. With no arguments, getArguments() returns
        // null and initView throws, which onViewCreated only logs.
        boolean canRemove = getArguments().getBoolean("canremove", false);
        VIDEO_TYPE = canRemove ? 1 : 0;

        mVideoAdapter = new DiscoverVideoAdapter(getContext());
        mVideoAdapter.setCanRemove(canRemove);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mVideoRecyclerView.setLinearLayout(linearLayoutManager);

        mVideoRecyclerView.setListScrollListener(new MyLoadRecyclerView.OnListScrollListener() {
            @Override
            public void onScroll(int y) {
                //找到当前的位置
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于等于0说明有播放
                if (smallVideoHelper.getPlayPosition() >= 0) {
                    //当前播放的位置
                    String playTAG = smallVideoHelper.getPlayTAG();
                    // Only react when the current player belongs to this adapter's tag, so
                    // playback started from another list is not shrunk here.
                    if (playTAG.equals(DiscoverVideoAdapter.TAG)) {
                        int position = smallVideoHelper.getPlayPosition();
                        if (position >= firstVisibleItem && position <= lastVisibleItem) {
                            //播放项在可见范围内，小窗口恢复为正常
                            if (smallVideoHelper.isSmall()) {
                                smallVideoHelper.smallVideoToNormal();
                            }
                        } else if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            //播放项滑出可见范围，显示小窗口
                            int size = CommonUtil.dip2px(getContext(), 150);
                            // The window is 1.78 times wider than it is tall. If dip2px gives 300
                            // for 150, the window is 534 by 300 pixels. Full-screen and
                            // already-small states are skipped by the condition above.
                            smallVideoHelper.showSmallVideo(new Point((int) (size * 1.78), size), true, true);
                        }
                    }
                }
            }
        });

        mVideoRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent. The call passes false, so
                // the results are appended, not swapped in.
                pageIndex += 1;
                getList(pageIndex, itemCount, false);
            }
        });

        mVideoRecyclerView.setAdapter(mVideoAdapter);

        smallVideoHelper = new GSYVideoHelper(getContext(), new NormalGSYVideoPlayer(getContext()));
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();

        //个性化配置
        gsySmallVideoHelperBuilder.setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于等于0说明有播放
                        if (smallVideoHelper.getPlayPosition() >= 0) {
                            //当前播放的位置
                            String playTAG = smallVideoHelper.getPlayTAG();
                            if (playTAG.equals(DiscoverVideoAdapter.TAG)) {
                                int position = smallVideoHelper.getPlayPosition();
                                // Closing the floating window while the playing row is still off
                                // screen releases the player. The data-set notify then rebinds the
                                // rows now that nothing is playing. If the row is visible, the
                                // player is kept.
                                if (position < firstVisibleItem || position > lastVisibleItem) {
                                    smallVideoHelper.releaseVideoPlayer();
                                    mVideoAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });

        // The builder is fully set up before it is attached, then given to the adapter together
        // with the same helper. The rows and the handlers above therefore work on one player.
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        mVideoAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
        mVideoAdapter.setOnItemClickListener(new OnItemClickListener<DynamicData.DataList>() {
            @Override
            public void onItemClick(View view, int position, DynamicData.DataList dynamicBean) {
                Intent intent = new Intent(getContext(), DynamicActivity.class);
                Bundle bundle = new Bundle();
                //传递数据
                bundle.putSerializable("data", dynamicBean);
                //显示视频
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mVideoAdapter.setLikeClickListener(new OnAdapterViewClickListener<DynamicData.DataList>() {
            @Override
            public void onAdapterClick(View view, int position, DynamicData.DataList dynamicBean) {
                Log.e("第二步", "=======" + dynamicBean.getState());
                //添加喜欢数据
                addAndRemoveLikeData(dynamicBean.getState() == 0 ? 1 : 0, "" + dynamicBean.getDynamicID(), position);
            }
        });
        mVideoAdapter.setShareClickListener(new OnAdapterViewClickListener<DynamicData.DataList>() {
            @Override
            public void onAdapterClick(View view, int position, DynamicData.DataList dynamicBean) {
                // The post id is parsed as a long for the share link, so a non-numeric id throws
                // NumberFormatException here.
                showShare(dynamicBean.getContent(), dynamicBean.getDynamicerName(), Long.parseLong(dynamicBean.getDynamicID()));
            }
        });
        // The remove listener is installed only when removal is enabled, matching the adapter's
        // canRemove flag.
        if(canRemove)
        mVideoAdapter.setRemoveClickListener(new OnAdapterViewClickListener<DynamicData.DataList>() {
            @Override
            public void onAdapterClick(View view, int position, DynamicData.DataList data) {
                itemPosition = position;
                itemID = Long.parseLong(data.getDynamicID());
                showNormalDialog();
            }
        });
    }

    private void getList(int pageIndex, int pageCount, final boolean isRefresh) {

        // A guest lists with the all-zero id, as DynamicActivity does; VIDEO_TYPE 1 lists only the user's own videos.
        String userId = "00000000-0000-0000-0000-000000000000";
        if (UserManager.getInstance(getContext()).isLogin()) {
            userId = UserManager.getInstance(getContext()).getNewUserInfo().getUserId();
        }
        // isRefresh decides the reply's handling. True replaces the adapter's data and false
        // appends a page. Both paths pass the server's total count to the recycler view.
        NetWorkUtil.setCallback("HQOAApi/GetVideoDynamicList", new BeanGetDynamic(userId, VIDEO_TYPE, pageIndex, pageCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // Loading is stopped before the reply is parsed, so the spinner ends even when the
                // server returns an error code. The error path only shows the server's message.
                mVideoRecyclerView.stopLoad();
                DynamicData data = new Gson().fromJson(response, DynamicData.class);
                if (data.getMessage().getCode().equals("200")) {
                    mVideoRecyclerView.setTotalCount(data.getTotalCount());
                    if (isRefresh) {
                        mVideoAdapter.refresh(data.getData());
                    } else {
                        mVideoAdapter.addAll(data.getData());
                    }
                } else {
                    Toast.makeText(getContext(), data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                // On a network error only the loading state ends. pageIndex keeps any increment
                // made by load-more.
                mVideoRecyclerView.stopLoad();
            }
        });
    }

    //添加和删除喜欢数据
    private void addAndRemoveLikeData(final int state, String objectId, final int position) {
        // Liking needs a logged-in user. Guests are sent to the login screen, and no request is
        // made.
        if (!UserManager.getInstance(getContext()).isLogin()) {
            startActivity(new Intent(getContext(), NewLoginActivity.class));
            return;
        }
        mDialog.show();
        NetWorkUtil.setCallback("User/AddDelGivethumb", new DiscoverLikeBean(objectId, UserManager.getInstance(getContext()).getNewUserInfo().getUserId()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                mDialog.dismiss();
                Log.e("返回结果", response);
                ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                if (resultMessage.getMessage().getCode().equals("200")) {
                    Log.e("第三步", "=======" + state);
                    // Applies the state computed when the button was tapped, not a value from the
                    // reply, and finds the row by the position captured then.
                    mVideoAdapter.itemChange(position, state);
                } else {
                    Toast.makeText(getContext(), resultMessage.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
                Toast.makeText(getContext(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }


    //删除动态
    private void removeDynamic(final int position, long id) {
        mDialog.show();
        // The id is sent as a decimal string. On code 200 the row at the captured position is
        // removed without reloading the list.
        NetWorkUtil.setCallback("User/DelDynamic", new RemoveDynamicBean(id+""), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                mDialog.dismiss();

                ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                if (resultMessage.getMessage().getCode().equals("200")) {
                    mVideoAdapter.remove(position);
                } else {
                    Toast.makeText(getContext(), resultMessage.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
            }
        });
    }

    //显示删除提示
    private void showNormalDialog() {

        // The builder is created once and reused. Each show() builds a new dialog from it, and the
        // confirm action reads itemPosition and itemID as they are at click time.
        if (normalDialog == null) {
            normalDialog = new AlertDialog.Builder(getContext());
            normalDialog.setTitle("确定要删除该动态么");
            normalDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //执行删除动态操作
                            removeDynamic(itemPosition, itemID);
                            dialog.dismiss();
                        }
                    });
            normalDialog.setNegativeButton("关闭",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        // 显示
        normalDialog.show();
    }

    //分享
    private void showShare(String content, String userName, long dynamicId) {
        // The shared link is made from the numeric post id and used as the title link, page URL
        // and site URL.
        String urlString = "http://share.example/fenxiang/Index?id=" + dynamicId;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(content);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(urlString);
        // text是分享文本
        oks.setText("来自 " + userName + " 的示例婚礼动态");
        // imagePath是图片的本地路径
        oks.setImagePath("");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://share.example/img/index/B_LOGO_01.png");

        oks.setUrl(urlString);
        // site是分享此内容的网站名称
        oks.setSite("示例婚礼");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(urlString);

        // 启动分享GUI
        oks.show(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the shared video manager along with the fragment, so playback stops
        // while the page is not in the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView. The helper's player is released before
        // all managed videos, so nothing keeps playing after the fragment is gone.
        EventBus.getDefault().unregister(this);
        smallVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 列表视频全屏时（由持有本页的Activity在返回键时调用），通知本页退出全屏
     *
     * @return 是否用掉了这次返回键
     */
    public static boolean backFromFull(Activity activity) {
        // Returns false when no video is full screen, so the activity can handle back as usual.
        // Otherwise it posts VIDEO_FULL, and this fragment's subscriber leaves full screen.
        if (!GSYVideoManager.isFullState(activity)) {
            return false;
        }
        EventBus.getDefault().post(new EventBusBean(Constants.VIDEO_FULL));
        return true;
    }

    /**
     * EventBus观察者
     *
     * @param bean
     */
    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        // All handling is moved onto the UI thread because the handler touches the player and the
        // list.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //接收到消息
                if (bean.getType() == Constants.VIDEO_FULL) {
                    // Handles the event posted by backFromFull.
                    smallVideoHelper.backFromFull();
                } else if (bean.getType() == Constants.DYNAMIC_PUBLISHED) {
                    //关闭播放器及清理缓存
                    smallVideoHelper.releaseVideoPlayer();
                    // A newly published post makes the list reload from page 1. The player is
                    // released first so no stale row keeps playing. A deleted post only reloads.
                    GSYVideoManager.releaseAllVideos();
                    //刷新
                    refresh();
                } else if (bean.getType() == Constants.DELETE_DYNAMIC) {
                    //刷新
                    refresh();
                }
            }
        });
    }

}
