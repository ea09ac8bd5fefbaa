/*
 * Shows a grid of photo records. Each cell has an image loaded through Glide, the record id as
 * text, and an overlay icon when the status is 2. The holder sizes each image as a square one
 * third of the screen width. Data arrives through setList or append, and taps reach the
 * OnItemClickListener together with the record at that position. getData hands out a copy of the
 * current list.
 */
package com.melmerix.chenghunjiclient.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.PhotoDetailsData.DataList;
import com.melmerix.chenghunjiclient.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FailAdapter extends RecyclerView.Adapter<FailAdapter.FailVH> {

    private Context mContext;
    private final List<DataList> mData;
    private OnItemClickListener<DataList> onItemClickListener;
    private OnAdapterClickListener<DataList, FailVH> onAdapterClickListener;

    public FailAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    public interface OnAdapterClickListener<T, H> {
        void onClick(View v, H holder, T data);
    }

    @Override
    public FailVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_fail, parent, false);

        // The listener is captured when the holder is created. setOnItemClickListener must
        // therefore run before the first rows are created.
        return new FailVH(view, mContext, mData, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(FailVH holder, int position) {
        DataList dataList = mData.get(position);
        // DiskCacheStrategy.RESULT caches the transformed image, and thumbnail(0.1f) shows a
        // tenth-size version first. A color resource is drawn if loading fails.
        Glide.with(mContext)
                .load(dataList.getFileUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.1f)
                .error(R.color.blue)
                .into(holder.ivShow);

        // Concatenation turns the id into a String for setText.
        holder.tvName.setText(dataList.getId() + "");
        // Only status 2 shows the overlay. Every other value hides it, which also clears the
        // overlay left on a recycled holder.
        if (dataList.getStatus() == 2) {
            holder.ivDis.setVisibility(View.VISIBLE);
        } else {
            holder.ivDis.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clearing first makes append see start 0, so it redraws everything.
     */
    public void setList(List<DataList> data) {
        mData.clear();
        append(data);
    }

    public void append(List<DataList> data) {
        int positionStart = mData.size();
        int itemCount = data.size();
        mData.addAll(data);
        // Example: 10 rows plus 5 new ones announce inserts at 10 to 14. An empty list before the
        // call, or an empty batch, falls back to notifyDataSetChanged.
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * position must be a valid index into mData.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so a caller editing it does not change the adapter's rows.
     */
    public ArrayList<DataList> getData() {
        return new ArrayList<>(mData);
    }

    public void setOnItemClickListener(OnItemClickListener<DataList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class FailVH extends RecyclerView.ViewHolder {

        public final ImageView ivShow;
        private final TextView tvName;
        private final ImageView ivDis;


        public FailVH(View itemView, Context context, final List<DataList> data, OnItemClickListener<DataList> onItemClickListener) {
            super(itemView);
            int screenWidth = DensityUtil.getScreenWidth(context);
            // Example: a 1080-pixel-wide screen gives 360-pixel square images.
            int mViewWidth = screenWidth / 3;
            ivShow = (ImageView) itemView.findViewById(R.id.iv_show);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivDis = (ImageView) itemView.findViewById(R.id.iv_dis);


            ViewGroup.LayoutParams layoutParams = ivShow.getLayoutParams();
            layoutParams.width = mViewWidth;
            layoutParams.height = mViewWidth;
            ivShow.setLayoutParams(layoutParams);

            final OnItemClickListener<DataList> listener = onItemClickListener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // data is the adapter's own list, read at tap time.
                    listener.onItemClick(view, position, data.get(position));
                }
            });
        }


    }


}
