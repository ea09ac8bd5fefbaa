/*
 * Shows one post from the discover feed. The post summary arrives in the Intent extra "data", and
 * the full details, including the comment list, come from the GetDynamicInfo request. setData then
 * fills in the author header, an image banner or a video player, the like and comment counts, and
 * the comments. Each user action posts its own request through NetWorkUtil and then updates the
 * views in place or reloads the comments through refresh(); the actions are liking, commenting,
 * following or unfollowing, deleting a comment, deleting the post and sharing. dynamicDetailsData
 * and LikeData stay null until the first successful details response, so every tap handler that
 * reads them checks for null first. The Intent extra "type" picks the image path or the video
 * path, and for video, initVideo must run before setData because setData builds the player from
 * gsyVideoOption and coverImageView.
 */
package com.melmerix.chenghunjiclient.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.PhotoActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.activity.store.CarInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.CorpInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.HotelInfoActivity;
import com.melmerix.chenghunjiclient.adapter.OnAdapterViewClickListener;
import com.melmerix.chenghunjiclient.adapter.discover.DynamicCommentAdapter;
import com.melmerix.chenghunjiclient.bean.BeanFocus;
import com.melmerix.chenghunjiclient.bean.CommentBean;
import com.melmerix.chenghunjiclient.bean.DiscoverLikeBean;
import com.melmerix.chenghunjiclient.bean.DynamicInfoBean;
import com.melmerix.chenghunjiclient.bean.RemoveComBean;
import com.melmerix.chenghunjiclient.bean.RemoveDynamicBean;
import com.melmerix.chenghunjiclient.entity.DynamicData;
import com.melmerix.chenghunjiclient.entity.DynamicDetailsData;
import com.melmerix.chenghunjiclient.entity.LikePersonData;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.DensityUtil;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.TextLUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.video.LandLayoutVideo;
import com.melmerix.chenghunjiclient.view.CustomLinearLayoutManager;
import com.melmerix.chenghunjiclient.view.MyRelativeLayout;
import com.melmerix.chenghunjiclient.view.SoftKeyBoardListener;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description： 动态详情页
 */
public class DynamicActivity extends AppCompatActivity implements View.OnClickListener {

    private CircleImageView civLogo;
    private TextView tvUserName;
    private TextView tvIdentity;
    private TextView focus;
    /**
     * Second, compact copy of the author header. setData fills it with the same name, identity and
     * avatar as the first set, and setAlpha shows or hides it from the scroll position.
     */
    private CircleImageView civLogo1;
    private TextView tvUserName1;
    private TextView tvIdentity1;
    private TextView focus1;
    private TextView tvTime;
    private MyRelativeLayout llImages;
    private XRecyclerView mRecyclerViewCom;
    private TextView tvDesc;
    private TextView tvLikeNumber;
    private TextView tvTotalComment;
    private ImageView ivLike;
    private ImageView ivShare;
    private EditText etComment;
    private NestedScrollView mScrollView;
    private TextView tvPublish;
    /**
     * Post summary taken from the Intent extra "data". Its getDynamicID() keys the details
     * request, refresh() and new comments, so init and initData expect it to be present.
     */
    private DynamicData.DataList data;
    /**
     * Logged-in user's ID, or a fixed constant ID when nobody is logged in. It is sent with every
     * details request and compared with the author's objectId to decide whether the post is the
     * user's own.
     */
    private String userID;
    /**
     * Starts true and changes only in isMeDynamic, which runs only when who == 1. For other posts
     * it stays true, and the share tap then goes straight to showShare.
     */
    private boolean isMe = true;
    /**
     * Copied from the server response in setData and null before it arrives. The like-count tap
     * checks it before opening the liker list.
     */
    private String dynamicID;
    /**
     * Author's user ID from the server response. It is the target of follow and unfollow requests
     * and is passed on to the liker list.
     */
    private String objectID;
    /**
     * Local like counter. After a like request succeeds it is changed by one in place, with no new
     * fetch.
     */
    private int likeNum;

    /**
     * Refers to the same response object as dynamicDetailsData. Its state field is flipped locally
     * after each successful like request, and the like button reads it to choose the next request.
     */
    private DynamicDetailsData LikeData;

    /**
     * Builds one AdBannerHolderView per banner page; setData hands it to the banner with the image
     * list.
     */
    private CBViewHolderCreator mAdView;
    private ConvenientBanner mAdBanner;

    /**
     * 提交中的dialog
     */
    private SpotsDialog mDialog;

    /**
     * 底部dialog（选择删除动态接口）
     */
    private ActionSheetDialog sheetDialog;

    /**
     * Full post details, null until getInfo succeeds. The share tap and the avatar tap both return
     * early while it is null.
     */
    private DynamicDetailsData dynamicDetailsData;

    /**
     * Fetched lazily in refresh() the first time the keyboard has to be hidden after a comment
     * change.
     */
    private InputMethodManager im;

    private DynamicCommentAdapter commentAdapter;

    /**
     * 提示框
     */
    private MaterialDialog unfocusDialog;
    private MaterialDialog removeComDialog;
    private int selectState = -1;

    /**
     * 是否关注过
     */
    private boolean isFocused = false;
    private int who; //1标识个人动态，0标识推荐动态
    private int type; //type 1图片2视频
    /**
     * 视频播放控件
     */
    private RelativeLayout mVideoLayout;
    /**
     * Video player view. It is always looked up in onCreate, even for image posts, so the
     * lifecycle methods can call it without a null check.
     */
    private LandLayoutVideo detailPlayer;
    /**
     * Created in code by initVideo and therefore null for image posts. setData loads the cover
     * picture into it and passes it to the player as the thumbnail.
     */
    private ImageView coverImageView;
    /**
     * Built only in initVideo and consumed in setData's video branch, where the URL and thumbnail
     * are added and it is applied to detailPlayer.
     */
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Stays null unless initVideo ran, which is why onBackPressed and onDestroy check it before
     * use.
     */
    private OrientationUtils orientationUtils;
    /**
     * 是否暂停状态,返回true时不播放
     */
    private boolean isPause;
    /**
     * 是否已开始播放
     */
    private boolean isPlay;

    //多图片列表（用于点击查看大图传参）
    private List<String> pics;

    /**
     * 评论 位置
     */
    private int nowPosition;
    /**
     * Comment ID and commenter ID of the last tapped comment. The adapter click sets them before
     * removeComDialog opens, and the dialog's confirm button reads them.
     */
    private String comID;
    private String commerID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binds every view, creates the shared progress dialog and wires the back and share
        // buttons. init() then sets the remaining listeners and starts loading.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Makes the status bar white with dark icons and lets ImmersionBar size the top_view
        // spacer to the status bar height.
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        mScrollView = (NestedScrollView) findViewById(R.id.my_scroll);
        civLogo = (CircleImageView) findViewById(R.id.civ_logo);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvIdentity = (TextView) findViewById(R.id.tv_identity);
        focus = (TextView) findViewById(R.id.focus);
        civLogo1 = (CircleImageView) findViewById(R.id.civ_logo_1);
        tvUserName1 = (TextView) findViewById(R.id.tv_user_name_1);
        tvIdentity1 = (TextView) findViewById(R.id.tv_identity_1);
        focus1 = (TextView) findViewById(R.id.focus_1);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llImages = (MyRelativeLayout) findViewById(R.id.ll_images);
        mRecyclerViewCom = (XRecyclerView) findViewById(R.id.recycler_view_comment);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvLikeNumber = (TextView) findViewById(R.id.tv_total_like);
        tvTotalComment = (TextView) findViewById(R.id.tv_total_comment);
        etComment = (EditText) findViewById(R.id.et_comment);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        tvPublish = (TextView) findViewById(R.id.tv_publish);

        //视频相关
        mVideoLayout = (RelativeLayout) findViewById(R.id.rl_video);
        detailPlayer = (LandLayoutVideo) findViewById(R.id.video_layout);

        // One progress dialog shared by every request in this screen; each callback dismisses it
        // on both finish and error.
        mDialog = new SpotsDialog(this, R.style.DialogCustom);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed so that a fullscreen video is left and
                // rotated back before the activity closes.
                DynamicActivity.this.onBackPressed();
            }
        });
        ivShare.setOnClickListener(this);
        init();
    }

    private void init() {

        // A logged-out user still gets an ID here, so the details request can be sent; the write
        // actions check the login state again on their own.
        if (UserManager.getInstance(this).isLogin()) {
            userID = UserManager.getInstance(this).getNewUserInfo().getUserId();
        } else {
            userID = "00000000-0000-0000-0000-000000000000";
        }
        // Post summary that initData and getInfo dereference without a check, so the caller must
        // always supply the extra.
        data = (DynamicData.DataList) getIntent().getSerializableExtra("data");
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollEnabled(false);
        tvLikeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liker list opens only once setData has stored the post ID; before that, or
                // after a failed load, the tap does nothing.
                if (dynamicID != null && !"".equals(dynamicID)) {
                    Intent intent = new Intent(DynamicActivity.this, LikePersonActivity.class);
                    intent.putExtra("dynamicID", dynamicID);
                    intent.putExtra("objectID",objectID);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
            }
        });
        // Both avatars go through setLogoClick, which picks a target screen from the author's
        // occupation code.
        civLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLogoClick();
            }
        });
        civLogo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLogoClick();
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll offset converted from pixels to dp by DensityUtil.px2dip, then divided by
                // 200. A 100 dp scroll gives alpha 0.5, the point where the compact header
                // appears, and 200 dp or more gives full opacity.
                float alpha = (float) DensityUtil.px2dip(DynamicActivity.this, scrollY) / 200;
                setAlpha(alpha);
            }
        });

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addComments(); //发表评论
            }
        });
        // If the user already follows the author, a confirmation dialog runs first; otherwise the
        // follow request is sent at once. focus1 below repeats this logic for the compact header.
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFocused) {
                    unfocusDialog.show();
                } else {
                    focus();
                }
            }
        });
        focus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFocused) {
                    unfocusDialog.show();
                } else {
                    focus();
                }
            }
        });
        // Created after the click listeners are set, which is fine because no tap can happen
        // before init returns. The left button only closes the dialog; the right one closes it and
        // sends the unfollow request.
        unfocusDialog = new MaterialDialog(this);
        unfocusDialog
                .isTitleShow(false)
                .btnNum(2)
                .content("确定要取消关注吗？")
                .btnText("取消", "确定")
                .setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                unfocusDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                unfocusDialog.dismiss();
                                unfocus();
                            }
                        }
                );

        // Confirmation for deleting a comment. Its confirm button uses the position and IDs that
        // the adapter click stored just before showing it.
        removeComDialog = new MaterialDialog(this);
        removeComDialog
                .isTitleShow(false)
                .btnNum(2)
                .content("确定要删除评论吗？")
                .btnText("取消", "确定")
                .setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                removeComDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                removeComDialog.dismiss();
                                removeCom(nowPosition, comID,commerID); //删除评论
                            }
                        }
                );
        // While the keyboard is up, the like icon is swapped for the publish button. When the
        // keyboard closes, the publish button stays only if the input still holds text, so a draft
        // can still be sent.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                etComment.setCursorVisible(true);
                ivLike.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (etComment.getText().toString().equals("")) {
                    etComment.setCursorVisible(false);
                    ivLike.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                } else {
                    etComment.setCursorVisible(true);
                    ivLike.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                }
            }
        });
        // Image carousel for image posts. setData supplies its pages, and tapping a page opens
        // PhotoActivity at that index.
        mAdBanner = (ConvenientBanner) findViewById(R.id.fragment_head_ad);
        mAdView = new CBViewHolderCreator<AdBannerHolderView>() {
            @Override
            public AdBannerHolderView createHolder() {
                return new AdBannerHolderView();
            }
        };
        mAdBanner.setPointViewVisible(true)//设置指示器是否可见
                .setPageIndicator(new int[]{R.drawable.circle_lead_unslected, R.drawable.circle_lead_slected})//设置两个点图片作为翻页指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置指示器的位置
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        Intent intent = new Intent(DynamicActivity.this, PhotoActivity.class);
                        intent.putExtra("now", position);
                        // pics comes from Arrays.asList, but putStringArrayListExtra needs an
                        // ArrayList, so the list is copied.
                        intent.putStringArrayListExtra("imgs", new ArrayList<>(pics));
                        startActivity(intent);

                    }
                })
                .setManualPageable(true);//设置可手动翻页
        mRecyclerViewCom.setLayoutManager(new LinearLayoutManager(this));
        // The list does no nested scrolling of its own, so it scrolls together with the outer
        // NestedScrollView.
        mRecyclerViewCom.setNestedScrollingEnabled(false);
        commentAdapter = new DynamicCommentAdapter(this);
        mRecyclerViewCom.setAdapter(commentAdapter);
        // The adapter decides which part of an item triggers this callback. The callback stores
        // that comment's position and IDs for removeComDialog.
        commentAdapter.setOnAdapterViewClickListener(new OnAdapterViewClickListener<DynamicDetailsData.DataList>() {
            @Override
            public void onAdapterClick(View view, int position, DynamicDetailsData.DataList dataList) {
                nowPosition = position;
                comID = dataList.getCommentsID();
                commerID = dataList.getCommentsPeopleId();
                removeComDialog.show();
            }
        });
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the opposite of the current state: 0 (not liked) sends 1 and 1 sends 0.
                // The LikeData check ignores taps made before the details have loaded.
                if (userID != null && LikeData != null) {
                    addAndRemoveLikeData(LikeData.getState() == 0 ? 1 : 0, dynamicID + "", userID);
                }
            }
        });

        initData();
    }


    private void initData() {
        // type defaults to 1 (images) and who defaults to 0. Only type 2 takes the video path.
        type = getIntent().getIntExtra("type", 1);
        who = getIntent().getIntExtra("who",0);
        if(type==2){
            llImages.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.VISIBLE);
            // Has to run before getInfo, so that gsyVideoOption and coverImageView exist when the
            // response reaches setData.
            initVideo();
        } else{
            llImages.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
        }
        if (who == 1){
            // The author check uses the ID from the Intent summary, so the share icon and action
            // sheet are ready before the details arrive.
            isMeDynamic(data.getObjectId());
        }else {
            ivShare.setImageResource(R.mipmap.ic_dynamicshare);
        }
        // Details are fetched on every creation; nothing from the Intent is shown until this
        // request returns.
        getInfo();
    }

    private void setData(DynamicDetailsData response) {
        // The same response is stored three times. Later actions read the author ID, post ID and
        // like state from these fields rather than from the Intent summary.
        objectID = response.getObjectId();
        dynamicDetailsData = response;
        dynamicID = response.getDynamicID();
        LikeData = response;
        String identity = UserManager.getInstance(this).getProfession(response.getOccupationCode());
        // For the user's own post both follow buttons are hidden. setAlpha checks for GONE later,
        // so they stay hidden while scrolling.
        if (response.getObjectId().equals(userID)) {
            focus.setVisibility(View.GONE);
            focus1.setVisibility(View.GONE);
            // TextLUtil.setLength gets different numeric arguments depending on whether the follow
            // button shares the row. The two header copies get separate values.
            TextLUtil.setLength(this, tvUserName, tvIdentity, response.getDynamicerName(), identity, 86, 6);
            TextLUtil.setLength(this, tvUserName1, tvIdentity1, response.getDynamicerName(), identity, 125, 6);
        } else {
            focus.setVisibility(View.VISIBLE);
            focus1.setVisibility(View.VISIBLE);
            // A followState of 1 means already followed. Any other value shows the pink "+关注"
            // style.
            isFocused = response.getFollowState()==1;
            if (isFocused) {
                focus.setText("已关注");
                focus.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                focus.setBackgroundResource(R.drawable.bg_gray_line);
                focus1.setText("已关注");
                focus1.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                focus1.setBackgroundResource(R.drawable.bg_gray_line);
            } else {
                focus.setText("+关注");
                focus.setTextColor(ContextCompat.getColor(this, R.color.white));
                focus.setBackgroundResource(R.drawable.bg_btn_pink_deep_rect);
                focus1.setText("+关注");
                focus1.setTextColor(ContextCompat.getColor(this, R.color.white));
                focus1.setBackgroundResource(R.drawable.bg_btn_pink_deep_rect);
            }
            TextLUtil.setLength(this, tvUserName, tvIdentity, response.getDynamicerName(), identity, 151, 6);
            TextLUtil.setLength(this, tvUserName1, tvIdentity1, response.getDynamicerName(), identity, 190, 6);
        }

        //加载图片
        Glide.with(this).load(response.getDynamicerHeadportrait()).error(R.color.gray_background).into(civLogo);
        Glide.with(this).load(response.getDynamicerHeadportrait()).error(R.color.gray_background).into(civLogo1);

        tvTime.setText(response.getCreateTime());
        // Seeds the local counter that addAndRemoveLikeData changes by one per successful toggle.
        likeNum = response.getGivethumbCount();
        tvLikeNumber.setText(likeNum + " 喜欢");
        tvDesc.setText(response.getContent());
        tvTotalComment.setText(response.getCommentsCount() + " 评论");
        // A like state of 0 shows the outline icon; any other value shows the filled one.
        if (response.getState() == 0) { //0未点赞（默认）  1已点赞
            ivLike.setImageResource(R.mipmap.ic_like_nor);
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_pre);
        }

        if (type == 1) {
            //设置FileUrl为多图
            pics = Arrays.asList(response.getFileUrl().split(","));
            //加载图片
            mAdBanner.setPages(mAdView, pics);
        } else {
            // Any type other than 1 reaches this branch. FileUrl is treated as one video URL and
            // the cover image becomes the player thumbnail.
            Glide.with(this).load(response.getCoverImg()).into(coverImageView);
            //设置FileUrl为视频
            gsyVideoOption.setThumbImageView(coverImageView)
                    .setUrl(response.getFileUrl())
                    .setVideoTitle("")
                    .build(detailPlayer);
        }

        // Replaces the whole comment list with the one from this response.
        commentAdapter.setList(response.getData());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Before the details arrive, or after their request failed, there is nothing to
                // share or delete, so the tap does nothing.
                if (dynamicDetailsData == null) break;
                // With who == 1, isMe stays true only when isMeDynamic found a match, and that
                // method created sheetDialog, so the sheet is present here. Every other case
                // shares directly.
                if (isMe) {
                    if (who==1){
                        sheetDialog.isTitleShow(false).show();
                    }else {
                        showShare(dynamicDetailsData.getDynamicerName(), dynamicDetailsData.getContent(),String.valueOf(dynamicDetailsData.getDynamicID()));
                    }
                } else {
                    showShare(dynamicDetailsData.getDynamicerName(), dynamicDetailsData.getContent(),String.valueOf(dynamicDetailsData.getDynamicID()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 头像点击响应，按职业编码跳转不同详情页
     */
    private void setLogoClick() {
        // Before the details arrive, or after their request failed, the tap opens nothing.
        if (dynamicDetailsData == null) return;
        // Author's occupation code, compared case-insensitively against fixed codes. A null code
        // matches none of them and falls to the last branch.
        String code = dynamicDetailsData.getOccupationCode();
        if ("F209497C-2F2E-4394-AF20-312ED665F67A".equalsIgnoreCase(code) || "70CD854E-D943-4607-B993-91912329C61E".equalsIgnoreCase(code)) {
            Bundle bundle = new Bundle();
            // For the first two codes, the author's avatar, name, ID and code are packed into a
            // LikePersonData.DataList for LikeDetailsActivity.
            LikePersonData.DataList dataList = new LikePersonData.DataList(LikeData.getDynamicerHeadportrait(), LikeData.getDynamicerName(),
                    LikeData.getObjectId(), LikeData.getOccupationCode());
            bundle.putSerializable("data", dataList);
            Intent intent = new Intent(this, LikeDetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("99C06C5A-DDB8-46A1-B860-CD1227B4DB68".equalsIgnoreCase(code)) {
            // The next three codes open the hotel, car or company info screen, each given the
            // author's facilitator ID and user ID.
            startActivity(new Intent(this, HotelInfoActivity.class)
                    .putExtra("id", dynamicDetailsData.getFacilitatorId())
                    .putExtra("userid", dynamicDetailsData.getObjectId()));
        } else if ("2526D327-B0AE-4D88-922E-1F7A91722422".equalsIgnoreCase(code)) {
            startActivity(new Intent(this, CarInfoActivity.class)
                    .putExtra("id", dynamicDetailsData.getFacilitatorId())
                    .putExtra("userid", dynamicDetailsData.getObjectId()));
        } else if ("7DC8EDF8-A068-400F-AFD0-417B19DB3C7C".equalsIgnoreCase(code)) {
            startActivity(new Intent(this, CorpInfoActivity.class)
                    .putExtra("id", dynamicDetailsData.getFacilitatorId())
                    .putExtra("type", 1)
                    .putExtra("userid", dynamicDetailsData.getObjectId()));
        } else {
            // Fallback for every other code: the company screen with type 0, where the matched
            // code above used type 1.
            startActivity(new Intent(this, CorpInfoActivity.class)
                    .putExtra("id", dynamicDetailsData.getFacilitatorId())
                    .putExtra("type", 0)
                    .putExtra("userid", dynamicDetailsData.getObjectId()));
        }
    }

    /**
     * 获取动态详情
     */
    private void getInfo() {
        // Sends the user ID and post ID. A "200" code renders the whole page through setData; any
        // other code shows the server's message.
        NetWorkUtil.setCallback("HQOAApi/GetDynamicInfo", new DynamicInfoBean(userID, data.getDynamicID()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                Log.e("返回结果", response);
                try {
                    DynamicDetailsData detailsData = new Gson().fromJson(response, DynamicDetailsData.class);
                    if (detailsData.getMessage().getCode().equals("200")) {
                        setData(detailsData);
                    } else {
                        Toast.makeText(DynamicActivity.this, detailsData.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error is only logged, so the page stays empty and dynamicDetailsData
                    // stays null.
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
            }
        });
    }

    private void refresh() {
        // Same endpoint as getInfo, but only the comment list and comment count are updated. It
        // then clears the input and hides the keyboard; the header, likes and media are left as
        // they are.
        NetWorkUtil.setCallback("HQOAApi/GetDynamicInfo", new DynamicInfoBean(userID, data.getDynamicID()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    Log.e("返回值", response);
                    DynamicDetailsData detailsData = new Gson().fromJson(response, DynamicDetailsData.class);
                    if (detailsData.getMessage().getCode().equals("200")) {
                        commentAdapter.setList(detailsData.getData());
                        etComment.setText("");
                        if (im == null) {
                            im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        im.hideSoftInputFromWindow(etComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        tvTotalComment.setText(detailsData.getCommentsCount() + " 评论");
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onError(String e) {

            }
        });

    }
    /**
     * 是否是我的动态
     *
     * @param objectID：动态发布人标识
     */
    private void isMeDynamic(String objectID) {
        // objectID comes from the Intent summary. A match shows the "more" icon and builds a
        // two-item sheet; otherwise the plain share icon is shown.
        if (objectID.equals(userID)) {
            isMe = true;
            ivShare.setImageResource(R.mipmap.ic_app_gray_more);
            String[] stringItems = {"分享", "删除"};
            sheetDialog = new ActionSheetDialog(this, stringItems, null);
            sheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item 0 shares and item 1 deletes. Both read dynamicDetailsData, which is
                    // safe because onClick only shows the sheet after its null check.
                    switch (position) {
                        case 0:
                         showShare(dynamicDetailsData.getDynamicerName(), dynamicDetailsData.getContent(),String.valueOf(dynamicDetailsData.getDynamicID()));
                            break;
                        case 1:
                            removeDynamic(dynamicDetailsData.getDynamicID());
                            break;
                        default:
                            break;
                    }
                    sheetDialog.dismiss();

                }
            });
        } else {
            isMe = false;
            ivShare.setImageResource(R.mipmap.ic_dynamicshare);
        }
    }

    /**
     * 删除动态
     * @param dynamicID：动态标识
     */
    private void removeDynamic(String dynamicID) {
        // Logged-out users are sent to the login screen instead of sending the request.
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            RemoveDynamicBean bean = new RemoveDynamicBean(dynamicID);
            NetWorkUtil.setCallback("HQOAApi/DelDynamic", bean, new NetWorkUtil.CallBackListener() {
                @Override
                public void onFinish(String response) {
                    try {
                        ResultMessage message = new Gson().fromJson(response, ResultMessage.class);
                        if (message.getMessage().getCode().equals("200")) {
                            //删除动态成功,通知刷新
                            EventBus.getDefault().post(new EventBusBean(Constants.DELETE_DYNAMIC,type));
                            Toast.makeText(DynamicActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DynamicActivity.this, message.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after any response that parses, whether or not the delete
                        // succeeded; a parse error leaves the screen open.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String e) {

                }
            });
        }

    }

    /**
     * 添加/取消 动态点喜欢
     *
     * @param state 标识是否已经点赞 ，0表示取消点赞(初始显示图标)  1表示点赞(显示为点亮图标)
     * @param dynamicID         动态标识（唯一）
     * @param objectID          每个用户唯一标识，可获取个人信息
     */
    private void addAndRemoveLikeData(final int state, String dynamicID, String objectID) {
        // state is not part of the request body, which carries only the post and user IDs. It only
        // decides how the views change on success: with likeNum 5 and state 1 the counter becomes
        // 6 with the filled icon, and the next tap sends state 0 and restores 5.
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            mDialog.show();
            NetWorkUtil.setCallback("HQOAApi/AddDelGivethumb", new DiscoverLikeBean(dynamicID, objectID), new NetWorkUtil.CallBackListener() {
                @Override
                public void onFinish(String response) {
                    mDialog.dismiss();
                    try {
                        ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                        if (resultMessage.getMessage().getCode().equals("200")) {
                            if (state == 0) {
                                //返回 0 改变图标，总数--
                                likeNum--;
                                tvLikeNumber.setText(likeNum + " 喜欢");
                                ivLike.setImageResource(R.mipmap.ic_like_nor);
                            } else {
                                //返回 1 改变图标，总数++
                                likeNum++;
                                tvLikeNumber.setText(likeNum + " 喜欢");
                                ivLike.setImageResource(R.mipmap.ic_like_pre);
                            }
                            System.out.println("第二----------" + state);
                            // Saving the new state makes the next tap on ivLike request the
                            // opposite action.
                            LikeData.setState(state); //状态改变
                        } else {
                            Toast.makeText(DynamicActivity.this, resultMessage.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("", e.toString());
                    }
                }

                @Override
                public void onError(String e) {
                    mDialog.dismiss();
                }
            });
        }
    }


    /**
     * 添加评论
     */
    private void addComments() {
        String comment = etComment.getText().toString();
        // Text that is empty after trimming is rejected. Any other text is sent untrimmed,
        // surrounding whitespace included.
        if ("".equals(comment.trim())) {
            Toast.makeText(this, "请填写评论内容", Toast.LENGTH_SHORT).show();
        } else if (!UserManager.getInstance(this).isLogin()) {
            //提示登录，并停止该操作
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            mDialog.show();
            // Posts the comment for the Intent post ID. On a "200" code, refresh() reloads the
            // comments and clears the input; other codes are ignored without a message.
            NetWorkUtil.setCallback("HQOAApi/AddComments", new CommentBean(data.getDynamicID(), userID, comment), new NetWorkUtil.CallBackListener() {
                @Override
                public void onFinish(String response) {
                    mDialog.dismiss();
                    try {
                        ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                        if (resultMessage.getMessage().getCode().equals("200")) {
                            //评论成功  获取动态评论列表
                            refresh(); //动态详情接口（获取评论）
                        }
                    } catch (Exception e) {
                        Log.e("", e.toString());
                    }
                }

                @Override
                public void onError(String e) {
                    mDialog.dismiss();
                }
            });
        }
    }

    private void focus() {
        if (!UserManager.getInstance(this).isLogin()) {
            //提示登录
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            mDialog.show();
            // The follower is the current user and the target is the author ID stored by setData.
            BeanFocus beanFocus = new BeanFocus(userID, objectID);
            NetWorkUtil.setCallback("HQOAApi/UserFollow", beanFocus, new NetWorkUtil.CallBackListener() {
                @Override
                public void onFinish(String response) {
                    mDialog.dismiss();
                    try {
                        Log.e("返回值", response);
                        ResultMessage detailsData = new Gson().fromJson(response, ResultMessage.class);
                        if (detailsData.getMessage().getCode().equals("200")) {
                            // Sets the flag that routes the next tap on either follow button to
                            // the unfollow confirmation, then restyles both buttons.
                            isFocused = true;
                            focus.setText("已关注");
                            focus.setTextColor(ContextCompat.getColor(DynamicActivity.this, R.color.gray_text));
                            focus.setBackgroundResource(R.drawable.bg_gray_line);
                            focus1.setText("已关注");
                            focus1.setTextColor(ContextCompat.getColor(DynamicActivity.this, R.color.gray_text));
                            focus1.setBackgroundResource(R.drawable.bg_gray_line);

                            //传递关注信息（关注状态改变）
                            EventBus.getDefault().post(new EventBusBean(Constants.FOCUS_CHANGE));
                            EventBus.getDefault().post(new EventBusBean(Constants.FOCUS_REFRESH_HOME_LIST));
                        } else {
                            Toast.makeText(DynamicActivity.this, detailsData.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("", e.toString());
                    }
                }

                @Override
                public void onError(String e) {
                    mDialog.dismiss();
                }
            });
        }

    }

    /**
     * Mirrors focus() against DeleteUserFollow. On success it clears isFocused, restores the pink
     * buttons and posts the same two events.
     */
    private void unfocus() {
        if (!UserManager.getInstance(this).isLogin()) {
            //提示登录
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            mDialog.show();
            final BeanFocus beanFocus = new BeanFocus(userID, objectID);
            NetWorkUtil.setCallback("HQOAApi/DeleteUserFollow", beanFocus, new NetWorkUtil.CallBackListener() {
                @Override
                public void onFinish(String response) {
                    mDialog.dismiss();
                    try {
                        Log.e("返回值", response);
                        ResultMessage detailsData = new Gson().fromJson(response, ResultMessage.class);
                        if (detailsData.getMessage().getCode().equals("200")) {
                            isFocused = false;
                            focus.setText("+关注");
                            focus.setTextColor(ContextCompat.getColor(DynamicActivity.this, R.color.white));
                            focus.setBackgroundResource(R.drawable.bg_btn_pink_deep_rect);
                            focus1.setText("+关注");
                            focus1.setTextColor(ContextCompat.getColor(DynamicActivity.this, R.color.white));
                            focus1.setBackgroundResource(R.drawable.bg_btn_pink_deep_rect);
                            //传递关注信息（关注状态改变）
                            EventBus.getDefault().post(new EventBusBean(Constants.FOCUS_CHANGE));
                            EventBus.getDefault().post(new EventBusBean(Constants.FOCUS_REFRESH_HOME_LIST));
                        } else {
                            Toast.makeText(DynamicActivity.this, detailsData.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("", e.toString());
                    }
                }

                @Override
                public void onError(String e) {
                    mDialog.dismiss();
                }
            });
        }
    }

    /**
     * 删除评论
     */
    private void removeCom(int position, String comID, String commerID) {
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            mDialog.show();
            // The request carries the comment ID and commenter ID stored from the tapped item. On
            // success the comment list reloads through refresh().
            RemoveComBean bean = new RemoveComBean(comID, commerID);
            NetWorkUtil.setCallback("HQOAApi/DelComments", bean, new NetWorkUtil.CallBackListener() {
                @Override
                public void onFinish(String response) {
                    mDialog.dismiss();
                    try {
                        ResultMessage message = new Gson().fromJson(response, ResultMessage.class);
                        if (message.getMessage().getCode().equals("200")) {
                            refresh(); //动态详情接口（获取评论）
                            Toast.makeText(DynamicActivity.this, "完成", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DynamicActivity.this, message.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String e) {
                    mDialog.dismiss();
                }
            });
        }
    }

    private void setAlpha(float alpha) {
        // Caps alpha at 1 because the scroll value grows without limit: a 340 dp scroll gives 1.7,
        // which becomes 1.
        if (alpha >= 1) {
            alpha = 1;
        }
        // Below 0.5 the compact header is hidden outright, so it appears at half opacity and fades
        // up to full. Example: 0.3 hides it, 0.8 shows it at 0.8.
        if (alpha >= 0.5) {
            // focus1 is GONE for the user's own post, and the check keeps it that way; otherwise
            // it would reappear on scroll.
            if (focus1.getVisibility() != View.GONE) {
                focus1.setVisibility(View.VISIBLE);
                focus1.setAlpha(alpha);
            }
            civLogo1.setVisibility(View.VISIBLE);
            tvUserName1.setVisibility(View.VISIBLE);
            tvIdentity1.setVisibility(View.VISIBLE);
            civLogo1.setAlpha(alpha);
            tvUserName1.setAlpha(alpha);
            tvIdentity1.setAlpha(alpha);
        } else {
            if (focus1.getVisibility() != View.GONE) {
                focus1.setVisibility(View.INVISIBLE);
            }
            civLogo1.setVisibility(View.INVISIBLE);
            tvUserName1.setVisibility(View.INVISIBLE);
            tvIdentity1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化视频播放器
     */
    private void initVideo() {
        // Created here and filled with the cover picture in setData once the response arrives.
        coverImageView = new ImageView(this);
        //详情页需要隐藏标题栏等布局
        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        gsyVideoOption = new GSYVideoOptionBuilder();
        // Builder options are set now; setData adds the URL and thumbnail later and applies them
        // to detailPlayer.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        // Turning rotation on here, together with isPlay, lets
                        // onConfigurationChanged forward rotations only after playback has
                        // started.
                        orientationUtils.setEnable(true);   //开始播放后旋转按钮开启
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // On leaving fullscreen the screen is rotated back to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the player is locked, rotation stays off; unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(DynamicActivity.this, true, true);
            }
        });
    }

    @Override
    protected void onPause() {
        // Runs for image posts too, on the hidden player found in onCreate. isPause is set so
        // rotations are ignored while paused.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    //配置全屏旋转
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    /**
     * 设置正常状态下ui
     */
    private void resolveNormalVideoUI() {
        //隐藏标题和返回按钮
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        // Hides the player's own title and back button, because this screen has its own header and
        // back arrow.
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }


    private GSYVideoPlayer getCurPlay() {
        // Returns the fullscreen player if one is open, otherwise the inline one, so pause, resume
        // and release reach whichever player is on screen.
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Rotates back to portrait first. If GSYVideoManager was showing a fullscreen window
            // it closes it and the back press ends there; otherwise the activity closes.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Resumes whichever player is current, then clears isPause so rotation changes are
        // forwarded again.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        //销毁沉浸式
        ImmersionBar.with(this).destroy();
        super.onDestroy();
        // The player is released only if playback ever started; the orientation listener is
        // released whenever initVideo created it.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 分享功能
     */
    private void showShare(String personName, String content,String shareID) {
        // The share link is a fixed base address with the post ID appended as the id query
        // parameter.
        String shareUrl = "http://www.app-share.example/fenxiang/Index?id="+shareID;
        // The title is the post text, the body names the author, and a fixed logo URL is the
        // image. The same link is used as the title, page and site URLs.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle(content);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
         // text是分享文本，所有平台都需要这个字段
        oks.setText("来自 "+ personName + " 的喜事汇动态");
        //分享网络图片
        oks.setImagePath("");
        oks.setImageUrl("http://www.app-share.example/img/index/B_LOGO_01.png");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);
        oks.setSite("喜事汇");
        oks.setSiteUrl(shareUrl);
        oks.show(this);

    }

    /**
     * Banner page holder: each page gets its own center-cropped ImageView, and UpdateUI loads that
     * page's image URL into it through Glide with a grey placeholder.
     */
    public class AdBannerHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(context).load(data).placeholder(R.color.gray_background).into(imageView);
        }
    }




}
