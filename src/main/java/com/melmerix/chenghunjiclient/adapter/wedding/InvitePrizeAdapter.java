/*
 * Shows prize cards with an image, a name and a market price, and reports a tapped card to an
 * OnItemClickListener. The click listener is set once in the ViewHolder's constructor; the holder
 * is an inner, non-static class, so it reads mData and onItemClickListener straight from its
 * adapter. setList replaces the contents in place and append adds to the end, and both redraw all
 * rows.
 */
package com.melmerix.chenghunjiclient.adapter.wedding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.PrizeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有礼的奖品卡片
 */
public class InvitePrizeAdapter extends RecyclerView.Adapter<InvitePrizeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * One list for the adapter's whole life; setList clears it and append adds to it, so callers'
     * lists are copied in.
     */
    private List<PrizeData.PrizeDataList> mData = new ArrayList<>();
    private OnItemClickListener<PrizeData.PrizeDataList> onItemClickListener;

    public InvitePrizeAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<PrizeData.PrizeDataList> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void append(List<PrizeData.PrizeDataList> list) {
        mData.addAll(list);
        // Redraws every row instead of notifying only the inserted range.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<PrizeData.PrizeDataList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invite_prize, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrizeData.PrizeDataList prize = mData.get(position);
        // centerCrop fills the card, and the same gray color shows both while loading and if the
        // load fails.
        Glide.with(mContext).load(prize.getShowImg()).centerCrop().placeholder(R.color.gray_background)
                .error(R.color.gray_background).into(holder.ivPrize);
        holder.tvName.setText(prize.getCommodityName());
        // The price is shown with a yuan sign in front; e.g. a market price of 99 shows as "¥99".
        holder.tvPrice.setText("¥" + prize.getMarketPrice());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static, so each holder is tied to the adapter that created it and uses that adapter's
     * data and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPrize;
        TextView tvName, tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivPrize = (ImageView) itemView.findViewById(R.id.iv_prize);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the prize passed on matches the
                    // row as it currently stands.
                    onItemClickListener.onItemClick(v, getAdapterPosition(), mData.get(getAdapterPosition()));
                }
            });
        }
    }
}
