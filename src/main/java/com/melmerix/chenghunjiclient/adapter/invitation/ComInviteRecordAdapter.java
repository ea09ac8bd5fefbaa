/*
 * Lists invitation records, each row showing the invitee's name, phone and creation time, with no
 * click handling. setList replaces the contents and redraws every row. append adds a further page
 * to the end and notifies only the new range, so paged loading can follow an initial setList with
 * repeated appends.
 */
package com.melmerix.chenghunjiclient.adapter.invitation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.InviteFRData;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录：商家名称、电话、邀请时间
 */
public class ComInviteRecordAdapter extends RecyclerView.Adapter<ComInviteRecordAdapter.RecordVH> {
    private Context mContext;
    /**
     * Only cleared and added to after construction, never reassigned, so the adapter keeps one
     * list instance.
     */
    private List<InviteFRData.DataList> mData;

    public ComInviteRecordAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public RecordVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cominvite_record, parent, false);
        return new RecordVH(view);
    }

    @Override
    public void onBindViewHolder(RecordVH holder, int position) {
        InviteFRData.DataList data = mData.get(position);
        holder.name.setText(data.getBeinvitedName());
        holder.phone.setText(data.getBeinvitedPhone());
        holder.time.setText(data.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setList(List<InviteFRData.DataList> data) {
        // Clearing in place copies the given records into the existing list rather than keeping
        // the caller's list.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void append(List<InviteFRData.DataList> data) {
        // The old size is where the new page starts; e.g. 20 records plus a page of 10 notifies an
        // insert at 20 for 10 items.
        int positionStart = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    static class RecordVH extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView phone;
        private final TextView time;

        public RecordVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            phone = (TextView) itemView.findViewById(R.id.phone);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
