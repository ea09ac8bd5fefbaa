/*
 * Lists video posts with author, text, like count and a cover that plays the video inline within
 * the row. Each bound row registers its cover, video container and play button with the shared
 * GSYVideoHelper under TAG. Pressing play marks that row in the helper, redraws every row, sets
 * the title and URL on the builder and starts playback. setVideoHelper must run before any row
 * binds or is tapped, since both paths use the helper. All clickable views in a row reach the
 * adapter's onClick through their holder tag, and it dispatches to one of four listeners by which
 * view fired.
 */
package com.melmerix.chenghunjiclient.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnAdapterViewClickListener;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.DynamicData;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 视频动态：封面上点播放在行内播放（GSYVideoHelper，TAG "RecyclerBaseAdapter"），喜欢、分享，可删除时显示删除
 */
public class DiscoverVideoAdapter extends RecyclerView.Adapter<DiscoverVideoAdapter.VideoVH> implements View.OnClickListener {
    /**
     * The same key is given when a row registers with the helper and when the play position is
     * chosen, so the helper can match the two.
     */
    public static final String TAG = "RecyclerBaseAdapter";
    private Context context;
    private List<DynamicData.DataList> list = new ArrayList<>();
    /**
     * Applies to every row; setCanRemove sends no notice, so a change shows on rows as they are
     * next bound.
     */
    private boolean canRemove;
    private GSYVideoHelper smallVideoHelper;
    /**
     * Carries the title and URL of the next video; it is updated on each play press just before
     * startPlay.
     */
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private OnItemClickListener<DynamicData.DataList> onItemClickListener;
    private OnAdapterViewClickListener<DynamicData.DataList> likeClickListener;
    private OnAdapterViewClickListener<DynamicData.DataList> shareClickListener;
    private OnAdapterViewClickListener<DynamicData.DataList> removeClickListener;

    public DiscoverVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VideoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoVH holder = new VideoVH(LayoutInflater.from(context).inflate(R.layout.item_discover_video, parent, false));
        // Each of these views carries the holder as its tag, so the one onClick can find the row
        // and tell which view fired by comparing against the holder's fields.
        for (View v : new View[]{holder.itemView, holder.play, holder.ivLike, holder.ivShare, holder.tvRemove}) {
            v.setTag(holder);
            v.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoVH holder, int position) {
        DynamicData.DataList bean = list.get(position);
        holder.tvUserName.setText(bean.getDynamicerName());
        holder.tvDesc.setText(bean.getContent());
        // Concatenating with an empty string turns the count into text; setText given a bare int
        // would treat it as a resource id.
        holder.tvLike.setText("" + bean.getGivethumbCount());
        // State 0 shows the first like icon, and any other state shows the second.
        holder.ivLike.setImageResource(bean.getState() == 0 ? R.mipmap.ic_app_new_like_1 : R.mipmap.ic_app_new_like_2);
        holder.tvRemove.setVisibility(canRemove ? View.VISIBLE : View.GONE);
        Glide.with(context).load(bean.getCoverImg()).placeholder(R.color.gray_background).into(holder.cover);
        // Registration is repeated on every bind, so after recycling the helper knows which views
        // belong to this position.
        smallVideoHelper.addVideoPlayer(position, holder.cover, TAG, holder.videoLayout, holder.play);
    }

    @Override
    public void onClick(View v) {
        VideoVH holder = (VideoVH) v.getTag();
        int position = holder.getAdapterPosition();
        DynamicData.DataList bean = list.get(position);
        // Order matters here: the play position is set first, then every row is rebound with it in
        // place, then the builder gets the title and URL, and only then does playback start.
        if (v == holder.play) {
            smallVideoHelper.setPlayPositionAndTag(position, TAG);
            // Every row rebinds and calls addVideoPlayer again, now with the new play position
            // already set in the helper.
            notifyDataSetChanged();
            // The post's file id is what is handed to the player as its URL.
            gsySmallVideoHelperBuilder.setVideoTitle(bean.getContent()).setUrl(bean.getFileId());
            smallVideoHelper.startPlay();
        } else if (v == holder.ivLike) {
            likeClickListener.onAdapterClick(v, position, bean);
        } else if (v == holder.ivShare) {
            shareClickListener.onAdapterClick(v, position, bean);
        } else if (v == holder.tvRemove) {
            removeClickListener.onAdapterClick(v, position, bean);
        } else {
            onItemClickListener.onItemClick(v, position, bean);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(Collection<? extends DynamicData.DataList> collection) {
        // Copies the given posts into a new list, so the caller's collection stays separate.
        list = new ArrayList<>(collection);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends DynamicData.DataList> collection) {
        int size = list.size();
        list.addAll(collection);
        // The old size is where the new rows start; e.g. 10 posts plus a page of 10 notifies an
        // insert at 10 for 10 items.
        notifyItemRangeInserted(size, collection.size());
    }

    /**
     * 喜欢状态改变，数量随之加减一
     */
    public void itemChange(int position, int state) {
        // The count moves one step toward the new state: state 1 adds one and any other value
        // subtracts one; e.g. a count of 5 liked becomes 6, and unliked again returns to 5.
        DynamicData.DataList bean = list.get(position);
        bean.setState(state);
        bean.setGivethumbCount(bean.getGivethumbCount() + (state == 1 ? 1 : -1));
        notifyItemChanged(position);
    }

    public void remove(int position) {
        // Only this row is notified, so the rows below shift up by one, and later taps see their
        // new positions through getAdapterPosition.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public void setVideoHelper(GSYVideoHelper helper, GSYVideoHelper.GSYVideoHelperBuilder builder) {
        smallVideoHelper = helper;
        gsySmallVideoHelperBuilder = builder;
    }

    public void setOnItemClickListener(OnItemClickListener<DynamicData.DataList> listener) {
        onItemClickListener = listener;
    }

    public void setLikeClickListener(OnAdapterViewClickListener<DynamicData.DataList> listener) {
        likeClickListener = listener;
    }

    public void setShareClickListener(OnAdapterViewClickListener<DynamicData.DataList> listener) {
        shareClickListener = listener;
    }

    public void setRemoveClickListener(OnAdapterViewClickListener<DynamicData.DataList> listener) {
        removeClickListener = listener;
    }

    static class VideoVH extends RecyclerView.ViewHolder {
        private final TextView tvUserName;
        private final TextView tvDesc;
        private final FrameLayout videoLayout;
        private final ImageView cover;
        private final View play;
        private final ImageView ivLike;
        private final TextView tvLike;
        private final ImageView ivShare;
        private final TextView tvRemove;

        VideoVH(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            videoLayout = (FrameLayout) itemView.findViewById(R.id.video_layout);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            play = itemView.findViewById(R.id.tv_play);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            tvLike = (TextView) itemView.findViewById(R.id.tv_like);
            ivShare = (ImageView) itemView.findViewById(R.id.iv_share);
            tvRemove = (TextView) itemView.findViewById(R.id.tv_remove);
        }
    }
}
