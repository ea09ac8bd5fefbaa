/*
 * Lists coupons, showing each coupon's amount, its spending threshold and its expiry date. setList
 * replaces the rows and append adds a batch. append uses a range insert when rows already exist
 * and a full refresh otherwise.
 */
package com.melmerix.chenghunjiclient.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.UserCouponListData.DataList;

import java.util.ArrayList;
import java.util.List;

public class YouHuiAdapter extends RecyclerView.Adapter<YouHuiAdapter.YouHuiAdapterVH> {

    private Context mContext;
    private List<DataList> mData;

    private OnItemClickListener<DataList> onItemClickListener;

    public YouHuiAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public YouHuiAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_youhuit, parent, false);

        return new YouHuiAdapterVH(view);

    }

    @Override
    public void onBindViewHolder(YouHuiAdapterVH holder, int position) {
        DataList dataList = mData.get(position);
        holder.tvMoney.setText(dataList.getMoney());
        // The threshold is shown as a minimum spend in yuan, and the expiry date gets a fixed
        // "valid until" prefix.
        holder.tvCondition.setText("满" + dataList.getConditionMoney() + "元");
        holder.tvDate.setText("有效期至" + dataList.getExpirTtime());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clearing first makes append see start 0, so the whole list is redrawn.
     */
    public void setList(List<DataList> data) {
        mData.clear();
        append(data);
    }

    /**
     * Example: 20 rows plus 10 new ones announce inserts at 20 to 29. A first batch, or an empty
     * batch, triggers a full refresh instead.
     */
    public void append(List<DataList> data) {
        int positionStart = mData.size();
        int itemCount = data.size();
        mData.addAll(data);
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * position must be a valid index, and only that row is animated out.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    static class YouHuiAdapterVH extends RecyclerView.ViewHolder {

        private final TextView tvMoney;
        private final TextView tvCondition;
        private final TextView tvDate;


        public YouHuiAdapterVH(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvCondition = (TextView) itemView.findViewById(R.id.tv_condition);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }


    }


}
