/*
 * Feeds a RecyclerView from one mixed list, where String entries render as full-width image rows
 * and NewAdHomeList entries render as merchant rows with name, time, avatar and cover.
 * getItemViewType picks the row kind from the runtime type of each entry, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then casts the entry back according to the holder
 * class, so the list may hold only those two types. Taps on a merchant row are turned into a
 * numeric type and reported with that row's entry through the single listener. addAll appends with
 * a ranged insert notice, while refresh replaces the whole list.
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
import com.melmerix.chenghunjiclient.entity.NewAdHomeList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商家活动：第0行是顶部图片(String)，其后每行一个商家活动(NewAdHomeList)
 */
public class NewAdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The type of each entry, not its index, chooses the row layout, so a String could sit at any
     * position and still render as a banner.
     */
    private List<Object> list;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * type：0 我要定制，1 进店，2 商家活动
         */
        void onClick(int type, NewAdHomeList bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public NewAdListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Any String gives 0 and everything else gives 1; e.g. a list of one url and two ads gives
        // types 0, 1, 1.
        return list.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Banner rows are returned without any click listener, so only merchant rows report taps.
        if (viewType == 0)
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_ad_banner, parent, false));
        final ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_ad, parent, false));
        // the cover is a Glide target, so the row is found through the holder rather than a view tag
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured here, so a holder recycled
                // for another row reports the entry it currently shows.
                NewAdHomeList bean = (NewAdHomeList) list.get(holder.getAdapterPosition());
                // The pressed view sets the reported type: custom gives 0, store gives 1, and any
                // other view, which here is only the cover, gives 2.
                mOnItemClickListener.onClick(view == holder.custom ? 0 : view == holder.store ? 1 : 2, bean);
            }
        };
        holder.custom.setOnClickListener(listener);
        holder.store.setOnClickListener(listener);
        holder.cover.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class, which matches getItemViewType because
        // onCreateViewHolder built the holder from that same type.
        if (holder instanceof BannerViewHolder) {
            Glide.with(context).load((String) list.get(position)).placeholder(R.color.gray_background).into(((BannerViewHolder) holder).banner);
            return;
        }
        ItemViewHolder item = (ItemViewHolder) holder;
        NewAdHomeList bean = (NewAdHomeList) list.get(position);
        item.name.setText(bean.getFacilitatorName());
        item.time.setText(bean.getCreateTime());
        Glide.with(context).load(bean.getHeadImg()).placeholder(R.color.gray_background).into(item.head);
        Glide.with(context).load(bean.getCoverMap()).placeholder(R.color.gray_background).into(item.cover);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(Collection<? extends Object> objects) {
        // The old size is the first new index, so the notice covers just the appended rows; e.g. 3
        // rows plus 2 new gives an insert at 3 for 2 items.
        int startIndex = list.size();
        list.addAll(objects);
        notifyItemRangeInserted(startIndex, objects.size());
    }

    public void refresh(Collection<? extends Object> objects) {
        // A fresh list replaces the old one, so the entries are copied in and later changes to the
        // caller's collection do not reach the adapter.
        list = new ArrayList<>();
        list.addAll(objects);
        notifyDataSetChanged();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView head, cover;
        private TextView name, time, custom;
        /**
         * Held as a plain View because it only receives a click listener and is never given
         * content.
         */
        private View store;

        public ItemViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            custom = itemView.findViewById(R.id.custom);
            store = itemView.findViewById(R.id.store);
        }
    }
}
