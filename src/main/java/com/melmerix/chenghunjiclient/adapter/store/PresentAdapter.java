/*
 * Shows a list of PipelineBean orders as cards with the facilitator name, payment and review
 * status, where the refund goes, the amounts, the date and the payment channel. When a holder is
 * created, this adapter is attached as the click listener on its reject, pay and delete buttons,
 * and the holder is stored as each button's tag. onClick uses that tag to find the row's current
 * position and passes the bean with an action code to the OnItemClickListener. The rows change
 * only through delete, addAll and refresh, and each sends a matching notify call. onClick calls
 * the listener without a check, so set it before any button can be tapped.
 */
package com.melmerix.chenghunjiclient.adapter.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.PipelineBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PresentAdapter extends RecyclerView.Adapter<PresentAdapter.MyViewHolder> implements View.OnClickListener{

    /*****************************    变量     ******************************/
    private Context context;

    /**
     * Rows in display order. Positions from getAdapterPosition index into this list, and refresh
     * swaps in a new instance instead of clearing this one.
     */
    private List<PipelineBean> list;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        /**
         * action is 0 for reject, 1 for pay and 2 for delete, as dispatched in this adapter's
         * onClick.
         */
        void onClick(PipelineBean pipelineBean, int position, int action);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /*****************************    构造方法     ******************************/
    public PresentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row view itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_pay_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        // Listeners are bound once per holder, not on every bind. The holder is the tag so a click
        // can look up the row's current position even after rows have moved.
        holder.delete.setTag(holder);
        holder.delete.setOnClickListener(this);

        holder.reject.setTag(holder);
        holder.reject.setOnClickListener(this);

        holder.pay.setTag(holder);
        holder.pay.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PipelineBean pipelineBean = list.get(position);

        holder.name.setText(pipelineBean.getFacilitatorName());

        // Holders are recycled, so all three buttons are hidden first. Each branch below then
        // shows only the buttons its payment state allows: makePayment 0 shows reject and pay, 1
        // shows delete, and any other value shows none.
        holder.delete.setVisibility(View.GONE);
        holder.reject.setVisibility(View.GONE);
        holder.pay.setVisibility(View.GONE);

        if (pipelineBean.getMakePayment() == 0){
            holder.state.setText("待付款");
            holder.reject.setVisibility(View.VISIBLE);
            holder.pay.setVisibility(View.VISIBLE);
        }else if (pipelineBean.getMakePayment() == 1){
            holder.state.setText("已付款");
            holder.delete.setVisibility(View.VISIBLE);
        }else {
            holder.state.setText("已拒单");
        }

        if (pipelineBean.getType() == 0){
            holder.shenhe.setText("待审核");
        }else if (pipelineBean.getType() == 1){
            holder.shenhe.setText("已审核");
        }else {
            holder.shenhe.setText("已驳回");
        }

        if (pipelineBean.getOrderType() == 0){
            holder.typeInfo.setText("    返至伴手礼额度");
        }else if (pipelineBean.getOrderType() == 1){
            holder.typeInfo.setText("    返至婚礼返还额度");
        }else if (pipelineBean.getOrderType() == 2) {
            holder.typeInfo.setText("    返至代收额度");
        }

        // Each amount is shown as the yuan sign joined to the value's string form.
        holder.allMoney.setText("￥" + pipelineBean.getMoney());
        holder.netMoney.setText("￥" + pipelineBean.getMoney());
        holder.returnMoney.setText("￥" + pipelineBean.getDistributionLine());
        holder.date.setText(pipelineBean.getCreateTime());
        // Only paymentType 0 gets the online label; every other value shows the offline label.
        holder.payType.setText(pipelineBean.getPaymentType() == 0 ? "线上支付" : "线下支付");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes the row and animates only that slot. position must be 0..size-1, or List.remove
     * throws IndexOutOfBoundsException.
     */
    public void delete(int position){
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void addAll(Collection<? extends PipelineBean> objects) {
        // The old size is read before appending so the notification covers just the new tail. For
        // example, 10 existing rows plus 5 new ones notify inserts at positions 10 to 14.
        int startIndex = list.size();
        list.addAll(objects);
        notifyItemRangeInserted(startIndex, objects.size());
    }

    public void refresh(Collection<? extends PipelineBean> objects) {
        // Copies the given items into a new list, so later changes to the caller's collection
        // don't reach the adapter. notifyDataSetChanged rebinds every row.
        list = new ArrayList<>();
        list.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View view) {
        MyViewHolder holder = (MyViewHolder) view.getTag();
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the row is being removed or a layout is
        // pending. Returning here keeps list.get from being called with -1.
        if (position == RecyclerView.NO_POSITION) return;
        if (view == holder.reject){
            mOnItemClickListener.onClick(list.get(position), position, 0);
        }else if (view == holder.pay){
            mOnItemClickListener.onClick(list.get(position), position, 1);
        }else if (view == holder.delete){
            mOnItemClickListener.onClick(list.get(position), position, 2);
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView name, state, allMoney, returnMoney, date, payType, netMoney, reject, pay, delete, shenhe, typeInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            state = itemView.findViewById(R.id.state);
            allMoney = itemView.findViewById(R.id.all_money);
            returnMoney = itemView.findViewById(R.id.return_money);
            date = itemView.findViewById(R.id.date);
            payType = itemView.findViewById(R.id.pay_type);
            netMoney = itemView.findViewById(R.id.net_money);
            reject = itemView.findViewById(R.id.reject);
            pay = itemView.findViewById(R.id.pay);
            delete = itemView.findViewById(R.id.delete);
            shenhe = itemView.findViewById(R.id.shenhe_type);
            typeInfo = itemView.findViewById(R.id.type_info);
        }
    }
}
