/*
 * Shows a feed of posts with the author's avatar and name, the time, the text, a like icon chosen
 * by state, a count and a cover picture. The adapter is itself the click listener for two views in
 * each row, the bottom layout and the like icon. Each of these views carries its holder as a tag,
 * so onClick can find the row position and report type 0 or 1 together with the item. itemChange
 * updates the like state and count of one post and rebinds it. addAll appends, refresh replaces
 * the whole list, and delete removes one post.
 */
package com.melmerix.chenghunjiclient.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.DynamicData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<DynamicData.DataList> list;
    private OnItemClickListener mOnItemClickListener;

    public TrendsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public TrendsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.new_dynamic_item_layout, parent, false);
        TrendsAdapter.MyViewHolder holder = new TrendsAdapter.MyViewHolder(view);
        // The tag lets the single shared listener find which holder and row was tapped.
        holder.mLayout.setTag(holder);
        holder.mLayout.setOnClickListener(this);
        holder.ivLike.setTag(holder);
        holder.ivLike.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DynamicData.DataList bean = list.get(position);
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvUserName.setText(bean.getDynamicerName());
        // State 0 shows the first like icon, and any other value shows the second.
        if (bean.getState() == 0) {
            holder.ivLike.setImageResource(R.mipmap.ic_app_new_like_1);
        } else {
            holder.ivLike.setImageResource(R.mipmap.ic_app_new_like_2);
        }
        holder.tvDesc.setText(bean.getContent());
        // The count is turned into text because setText with an int would be read as a resource
        // id.
        holder.tvComment.setText("" + bean.getGivethumbCount());
        // A fileType of 2 is shown as a video, with its cover image and the video badge visible.
        // Any other type uses the first entry of the comma-separated fileId. For example,
        // "a.jpg,b.jpg" loads "a.jpg". A string made only of commas splits to an empty array and
        // shows the placeholder.
        if (bean.getFileType() == 2) {
            Glide.with(context).load(bean.getCoverImg()).into(holder.coverPic);
            holder.videoLogo.setVisibility(View.VISIBLE);
        } else {
            String[] images = bean.getFileId().split(",");
            holder.videoLogo.setVisibility(View.GONE);
            if (images.length > 0) {
                Glide.with(context).load(images[0]).into(holder.coverPic);
            } else {
                Glide.with(context).load(R.drawable.ic_app_place_img).into(holder.coverPic);
            }
        }

        Glide.with(context).load(bean.getDynamicerHeadportrait()).into(holder.civLogo);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void delete(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sets the like state and count of one post and rebinds only that row. The position must be
     * valid.
     */
    public void itemChange(int position, int state, int givethumbCount) {
        list.get(position).setState(state);
        list.get(position).setGivethumbCount(givethumbCount);
        notifyItemChanged(position);
    }

    /**
     * The inserted range starts at the old size. For example, 20 posts plus 10 gives
     * notifyItemRangeInserted(20, 10).
     */
    public void addAll(Collection<? extends DynamicData.DataList> collection) {
        int size = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(size, collection.size());
    }

    /**
     * The old list is replaced by a new one holding the collection, and the whole view is
     * refreshed.
     */
    public void refresh(Collection<? extends DynamicData.DataList> collection) {
        list = new ArrayList<>();
        list.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View v) {
        // The tag set in onCreateViewHolder links the clicked view back to its holder.
        MyViewHolder holder = (MyViewHolder) v.getTag();
        int position = holder.getAdapterPosition();
        if (v == holder.mLayout) {
            // Type 0 means the bottom layout was tapped, and type 1 means the like icon was
            // tapped.
            mOnItemClickListener.onClick(position, 0, list.get(position));
        } else if (v == holder.ivLike) {
            mOnItemClickListener.onClick(position, 1, list.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Receives the row position, the click type (0 for the bottom layout, 1 for the like icon) and
     * the post.
     */
    public interface OnItemClickListener {
        /**
         * position是点击的位置
         */
        void onClick(int position, int type, DynamicData.DataList item);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civLogo;
        private TextView tvUserName;
        private TextView tvTime;
        private ImageView coverPic;
        private TextView tvDesc;
        private TextView tvComment;
        private ImageView ivLike;
        private ImageView videoLogo;
        private LinearLayout mLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            civLogo = (CircleImageView) itemView.findViewById(R.id.civ_logo);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            coverPic = (ImageView) itemView.findViewById(R.id.iv_show_photo);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            videoLogo = (ImageView) itemView.findViewById(R.id.iv_video_logo);
            mLayout = (LinearLayout) itemView.findViewById(R.id.bottom_layout);
        }
    }


}
