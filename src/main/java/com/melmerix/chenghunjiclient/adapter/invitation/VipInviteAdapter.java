/*
 * Shows invitation records, each with name, phone, amount and audit status, plus a nested list of
 * prize sources that can be opened and closed. Tapping a row's prize area flips that record's
 * canSee flag and rebinds only that row. onBindViewHolder reads the flag to show or hide the
 * nested list and to swap the arrow icon. The open or closed state is stored on the InvitationBean
 * objects, so it follows the data rather than recycled views. Callers fill the list with refresh
 * or addAll and remove rows with delete.
 */
package com.melmerix.chenghunjiclient.adapter.invitation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.InvitationBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VipInviteAdapter extends RecyclerView.Adapter<VipInviteAdapter.MyViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * Backing rows. refresh swaps in a new list object, while addAll and delete change this one in
     * place.
     */
    private List<InvitationBean> list;

    private OnItemClickListener mOnItemClickListener;

    public VipInviteAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_invite_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Each row's inner list needs its own layout manager. It is set once here, so rebinding
        // only has to swap the adapter.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The holder is stored in the view's tag so that the shared onClick can find which row was
        // tapped.
        holder.prizeLayout.setTag(holder);
        holder.prizeLayout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InvitationBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        holder.prize.setText(bean.getMoney());

        // Status 1 gets the orange color and its own label. 0 and every other value share the gray
        // color, but 0 has one label and all other values share another.
        if(bean.getAuditStatus()==1){
            holder.state.setTextColor(ContextCompat.getColor(context, R.color.orange2));
            holder.state.setText("审核通过");
        }else {
            holder.state.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
            holder.state.setText(bean.getAuditStatus()==0?"审核中":"审核未通过");
        }

        // A new PrizeSourceAdapter is built on every open bind, so the nested rows always match
        // this bean's getMakeMoneyData. A closed row only hides the nested list it already has.
        if(bean.isCanSee()){
            holder.sourceLayout.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.mipmap.ic_app_up_arrow);
            PrizeSourceAdapter adapter = new PrizeSourceAdapter(context);
            holder.mRecyclerView.setAdapter(adapter);
            adapter.refresh(bean.getMakeMoneyData());
        }else {
            holder.sourceLayout.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.mipmap.ic_app_down_arrow);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must be a valid index, or List.remove throws IndexOutOfBoundsException before any
     * notify happens.
     */
    public void delete(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void addAll(Collection<? extends InvitationBean> collection) {
        // The inserted range starts at the old size. With 4 rows and 3 added, rows 4 to 6 are
        // announced.
        int lastIndex = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(lastIndex, collection.size());
    }

    public void refresh(Collection<? extends InvitationBean> collection) {
        // No range is known after a full replace, so notifyDataSetChanged redraws every row.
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
        MyViewHolder holder = (MyViewHolder) v.getTag();
        // NO_POSITION shows up while a layout is pending or after the holder was removed, and the
        // tap is dropped then.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // The flag is flipped on the bean, not the view, so the open state survives scrolling.
        // notifyItemChanged then makes onBindViewHolder redraw just this row.
        if(v == holder.prizeLayout){
            list.get(position).setCanSee(!list.get(position).isCanSee());
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView state;
        private TextView phone;
        private TextView prize;

        private ImageView arrow;

        private LinearLayout prizeLayout;
        private LinearLayout sourceLayout;
        private RecyclerView mRecyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            state = (TextView) itemView.findViewById(R.id.state);
            phone = (TextView) itemView.findViewById(R.id.phone);
            prize = (TextView) itemView.findViewById(R.id.prize);

            arrow = (ImageView) itemView.findViewById(R.id.arrow);

            prizeLayout = (LinearLayout) itemView.findViewById(R.id.prize_layout);
            sourceLayout = (LinearLayout) itemView.findViewById(R.id.source_layout);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.source_recycler);
        }
    }

    /**
     * Callback type stored by setOnItemClickListener. It receives the record that was tapped.
     */
    public interface OnItemClickListener{
        void onClick(InvitationBean bean);
    }

}
