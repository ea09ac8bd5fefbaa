/*
 * Shows reward sources, each row with a title and a money value as text, without click handling.
 * refresh is the only way to load data: it copies the given list into a new one and redraws all
 * rows.
 */
package com.melmerix.chenghunjiclient.adapter.invitation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.MakeMoneyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励来源：来源和金额
 */
public class PrizeSourceAdapter extends RecyclerView.Adapter<PrizeSourceAdapter.SourceVH> {
    private Context mContext;
    /**
     * Replaced as a whole on each refresh and never changed in place, so the row count always
     * matches the last list given.
     */
    private List<MakeMoneyBean> mData;

    public PrizeSourceAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public SourceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prize_source, parent, false);
        return new SourceVH(view);
    }

    @Override
    public void onBindViewHolder(SourceVH holder, int position) {
        MakeMoneyBean bean = mData.get(position);
        holder.title.setText(bean.getTitle());
        holder.money.setText(bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void refresh(List<MakeMoneyBean> data) {
        // Copying means later changes to the caller's list are not seen until the next refresh.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    static class SourceVH extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView money;

        public SourceVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }
}
