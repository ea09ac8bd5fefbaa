/*
 * Shows SupPipelineBean records in FoldingCell rows, each filling a pair of TextViews per field
 * with the customer's date, name, phone, payment state and review status, plus the source,
 * supplier name and amount. onCreateViewHolder attaches this adapter as click listener to the
 * delete button and to the FoldingCell, tagging both with their holder. In onClick, a tap on the
 * cell folds or unfolds it in place, and only a delete tap reaches the OnItemClickListener with
 * the row's bean and position. delete, addAll and refresh are the only writers of the row list,
 * and each sends the matching notify call so the RecyclerView stays in step.
 */
package com.melmerix.chenghunjiclient.adapter.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.SupPipelineBean;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SupPipelineAdapter extends RecyclerView.Adapter<SupPipelineAdapter.MyViewHolder> implements View.OnClickListener {

    /*****************************    变量     ******************************/
    private Context context;

    /**
     * Rows in display order, indexed by the positions that onClick resolves. refresh replaces this
     * reference with a new list.
     */
    private List<SupPipelineBean> list;


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        /**
         * Called only for the delete button; taps on the folding cell are handled inside this
         * adapter.
         */
        void onClick(SupPipelineBean supPipelineBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener Listener) {
        mOnItemClickListener = Listener;
    }

    /*****************************    构造方法     ******************************/
    public SupPipelineAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sup_pipeline_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        // Listeners and tags are set once per holder so onClick can get back from the clicked view
        // to its holder and current position.
        holder.delete.setTag(holder);
        holder.delete.setOnClickListener(this);

        // The whole cell also routes to onClick, where a tap toggles it between folded and
        // unfolded.
        holder.mFoldingCell.setTag(holder);
        holder.mFoldingCell.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SupPipelineBean supPipelineBean = list.get(position);

        // Each of these fields has a pair of views, the second ending in 2, and both get the same
        // value so the row matches whether folded or unfolded.
        holder.date.setText(supPipelineBean.getCreateTime());
        holder.date2.setText(supPipelineBean.getCreateTime());

        holder.name.setText(supPipelineBean.getUserName());
        holder.name2.setText(supPipelineBean.getUserName());

        holder.phone.setText(supPipelineBean.getPhone());
        holder.phone2.setText(supPipelineBean.getPhone());

        // Only an exactly empty phone or wedding date is swapped for a placeholder label; any
        // other value is shown as it is.
        holder.rephone.setText("".equals(supPipelineBean.getSinglePersonPhone())? "无接单人手机号" : supPipelineBean.getSinglePersonPhone());
        holder.wedDate.setText("".equals(supPipelineBean.getWeddingDate())? "无日期" : supPipelineBean.getWeddingDate());
        // Hidden on every bind because holders are recycled; only the rejected review branch below
        // shows it again.
        holder.delete.setVisibility(View.GONE);
        // activityType picks the supplier, source label and status rule. 0 and 2 use a fixed
        // platform name and take status from makePayment alone. 1 uses the distribution
        // facilitator's name and checks makeMoney first.
        if (supPipelineBean.getActivityType() == 0){
            holder.supName.setText("成婚纪平台");
            // The source text is the category label, a dash and the payment channel, where only
            // paymentType 0 counts as online.
            holder.source.setText("伴手礼 - " + (supPipelineBean.getPaymentType() == 0 ?"线上支付": "线下支付"));
            if (supPipelineBean.getMakePayment() == 0){
                holder.state.setText("待支付");
                holder.state2.setText("待支付");
            }else if (supPipelineBean.getMakePayment() == 1){
                holder.state.setText("已支付");
                holder.state2.setText("已支付");
            }
        }else if (supPipelineBean.getActivityType() == 1){
            holder.supName.setText(supPipelineBean.getDistributionFacilitatorName());
            holder.source.setText("代收 - " + (supPipelineBean.getPaymentType() == 0 ?"线上支付": "线下支付"));
            // A nonzero makeMoney overrides the payment state with the withdrawn label. For
            // example, makeMoney 1 with makePayment 0 still shows withdrawn.
            if (supPipelineBean.getMakeMoney() == 0){
                if (supPipelineBean.getMakePayment() == 0){
                    holder.state.setText("待支付");
                    holder.state2.setText("待支付");
                }else if (supPipelineBean.getMakePayment() == 1){
                    holder.state.setText("已支付");
                    holder.state2.setText("已支付");
                }
            }else {
                holder.state.setText("已提现");
                holder.state2.setText("已提现");
            }

        }else if (supPipelineBean.getActivityType() == 2){
            holder.supName.setText("成婚纪平台");
            holder.source.setText("婚礼返还 - " + (supPipelineBean.getPaymentType() == 0 ?"线上支付": "线下支付"));
            if (supPipelineBean.getMakePayment() == 0){
                holder.state.setText("待支付");
                holder.state2.setText("待支付");
            }else if (supPipelineBean.getMakePayment() == 1){
                holder.state.setText("已支付");
                holder.state2.setText("已支付");
            }
        }

        // type 0 is unreviewed and 1 is reviewed. Any other value counts as rejected, and only
        // that case makes the delete button visible.
        if (supPipelineBean.getType() == 0){
            holder.shenhe.setText("未审核");
            holder.shenhe2.setText("未审核");
        }else if (supPipelineBean.getType() == 1){
            holder.shenhe.setText("已审核");
            holder.shenhe2.setText("已审核");
        }else {
            holder.delete.setVisibility(View.VISIBLE);
            holder.shenhe.setText("已驳回");
            holder.shenhe2.setText("已驳回");
        }

        // The amount is the money value's string form followed by a space and the yuan unit.
        holder.allMoney.setText(supPipelineBean.getMoney() + " 元");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes one row and animates only its slot. position must be 0..size-1, or List.remove
     * throws IndexOutOfBoundsException.
     */
    public void delete(int position){
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void addAll(Collection<? extends SupPipelineBean> objects) {
        // The old size is taken before appending so the inserted range starts at the first new
        // row. For example, 8 rows plus 4 new ones notify inserts at 8 to 11.
        int startIndex = list.size();
        list.addAll(objects);
        notifyItemRangeInserted(startIndex, objects.size());
    }

    public void refresh(Collection<? extends SupPipelineBean> objects) {
        // Copies the given items into a new list so the caller's collection is not shared, then
        // rebinds every row with notifyDataSetChanged.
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
        // NO_POSITION means the row is being removed or a layout is pending. Returning avoids
        // list.get(-1).
        if (position == RecyclerView.NO_POSITION) return;

        // Delete goes to the external listener, while a tap on the cell only toggles the fold and
        // does not notify the listener.
        if (view == holder.delete){
            mOnItemClickListener.onClick(list.get(position), position);
        }else if (view == holder.mFoldingCell){
            holder.mFoldingCell.toggle(false);
        }
    }


    /**
     * Looks up each view once when the holder is created, so binding only sets text and
     * visibility.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView supName, date, name, state, phone, shenhe, date2, name2, state2, phone2, shenhe2, allMoney, source, delete;
        private TextView rephone,wedDate;
        private FoldingCell mFoldingCell;

        public MyViewHolder(View itemView) {
            super(itemView);
            mFoldingCell = itemView.findViewById(R.id.folding_cell);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            state = itemView.findViewById(R.id.state);
            phone = itemView.findViewById(R.id.phone);
            shenhe = itemView.findViewById(R.id.shenhe_type);

            date2 = itemView.findViewById(R.id.date2);
            name2 = itemView.findViewById(R.id.name2);
            state2 = itemView.findViewById(R.id.state2);
            phone2 = itemView.findViewById(R.id.phone2);
            shenhe2 = itemView.findViewById(R.id.shenhe_type2);

            allMoney = itemView.findViewById(R.id.all_money);
            source = itemView.findViewById(R.id.source);
            supName = itemView.findViewById(R.id.supname);
            delete = itemView.findViewById(R.id.delete);
            rephone = itemView.findViewById(R.id.rephone);
            wedDate = itemView.findViewById(R.id.wedding_date);

        }
    }
}
