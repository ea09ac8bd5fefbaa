/*
 * Displays the comments of a post, each row showing the commenter's name and text, and passes a
 * tapped comment with its position to an OnAdapterViewClickListener. Each row gets an anonymous
 * listener that holds its own holder, so no view tag is needed, and the position is looked up when
 * the tap happens. setList refills the one list in place and redraws all rows. The listener has to
 * be set before any row is tapped, since the click handler calls it directly.
 */
package com.melmerix.chenghunjiclient.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnAdapterViewClickListener;
import com.melmerix.chenghunjiclient.entity.DynamicDetailsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论：评论人和内容，点击一条评论交给监听
 */
public class DynamicCommentAdapter extends RecyclerView.Adapter<DynamicCommentAdapter.CommentVH> {
    private Context mContext;
    /**
     * One list serves for the adapter's whole life; setList clears and refills it, so the caller's
     * list is copied in and never held.
     */
    private final List<DynamicDetailsData.DataList> mData = new ArrayList<>();
    private OnAdapterViewClickListener<DynamicDetailsData.DataList> onAdapterViewClickListener;

    public DynamicCommentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CommentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_comment, parent, false);
        final CommentVH holder = new CommentVH(itemView);
        // Set once per holder at creation, not on each bind, so recycling never adds further
        // listeners.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the comment passed on is the one the row currently shows.
                int position = holder.getAdapterPosition();
                onAdapterViewClickListener.onAdapterClick(v, position, mData.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentVH holder, int position) {
        DynamicDetailsData.DataList comment = mData.get(position);
        holder.tvUserName.setText(comment.getCommentsName());
        holder.tvContent.setText(comment.getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setList(List<DynamicDetailsData.DataList> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnAdapterViewClickListener(OnAdapterViewClickListener<DynamicDetailsData.DataList> listener) {
        onAdapterViewClickListener = listener;
    }

    static class CommentVH extends RecyclerView.ViewHolder {
        private final TextView tvUserName;
        private final TextView tvContent;

        CommentVH(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
