/*
 * Binds SupAdBean items to RecyclerView rows that show a title, a creation time and a cover image
 * loaded with Glide. addAll appends items and notifies only the inserted range, which suits paged
 * loading. refresh replaces the whole list and redraws every row.
 */
package com.melmerix.chenghunjiclient.adapter.ad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.SupAdBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商家的活动列表
 */
public class ADListAdapter extends RecyclerView.Adapter<ADListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Never null, because refresh swaps in a new list instead of clearing the old one.
     */
    private List<SupAdBean> list;

    public ADListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sup_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SupAdBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.time.setText(bean.getCreateTime());
        // The cover shows gray while it loads; no error image is set.
        Glide.with(context).load(bean.getCoverMap()).placeholder(R.color.gray_background).into(holder.cover);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(Collection<? extends SupAdBean> objects) {
        // The insert position is the old size. For example, 10 existing rows plus 5 new ones
        // notifies positions 10 to 14.
        int startIndex = list.size();
        list.addAll(objects);
        notifyItemRangeInserted(startIndex, objects.size());
    }

    public void refresh(Collection<? extends SupAdBean> objects) {
        // A fresh ArrayList holds copies of the elements, so later changes to the caller's
        // collection do not reach the adapter.
        list = new ArrayList<>();
        list.addAll(objects);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title, time;

        public MyViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
        }
    }
}
