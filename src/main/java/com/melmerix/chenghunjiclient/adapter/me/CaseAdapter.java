/*
 * Lists the user's cases with a cover image, title and content, and an edit and a delete button on
 * each row. Both buttons are wired to the adapter's own onClick with their holder as tag. It
 * passes the pressed view, its current position and the case to the one
 * OnAdapterViewClickListener, which tells edit from delete by the view it receives. setList
 * refills the same list in place and redraws every row.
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
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnAdapterViewClickListener;
import com.melmerix.chenghunjiclient.entity.CasesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的案例：封面、名称、介绍，编辑和删除按钮
 */
public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.CaseVH> implements View.OnClickListener {

    private Context mContext;
    private List<CasesBean> mData;
    private OnAdapterViewClickListener<CasesBean> mListener;

    public CaseAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public CaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        CaseVH holder = new CaseVH(LayoutInflater.from(mContext).inflate(R.layout.item_my_case, parent, false));
        // Only the edit and delete buttons get the tag and listener; tapping elsewhere on the row
        // does nothing.
        holder.edit.setTag(holder);
        holder.edit.setOnClickListener(this);
        holder.delete.setTag(holder);
        holder.delete.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(CaseVH holder, int position) {
        CasesBean bean = mData.get(position);
        // Uses an error image and no placeholder, so the gray color shows only when a load fails.
        Glide.with(mContext).load(bean.getFaceUrl()).error(R.color.gray_background).into(holder.face);
        holder.title.setText(bean.getLogTitle());
        holder.content.setText(bean.getLogContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        // The holder comes from the button's tag and its position is read at tap time, so the case
        // passed on matches the row on screen.
        int position = ((CaseVH) v.getTag()).getAdapterPosition();
        mListener.onAdapterClick(v, position, mData.get(position));
    }

    public void setList(List<CasesBean> data) {
        // Clearing in place copies the given cases in, so the adapter never holds the caller's
        // list.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnAdapterViewClickListener(OnAdapterViewClickListener<CasesBean> listener) {
        mListener = listener;
    }

    static class CaseVH extends RecyclerView.ViewHolder {
        private ImageView face;
        private TextView title;
        private TextView content;
        private TextView edit;
        private TextView delete;

        CaseVH(View itemView) {
            super(itemView);
            face = (ImageView) itemView.findViewById(R.id.item_case_face);
            title = (TextView) itemView.findViewById(R.id.item_case_title);
            content = (TextView) itemView.findViewById(R.id.item_case_content);
            edit = (TextView) itemView.findViewById(R.id.item_case_edit);
            delete = (TextView) itemView.findViewById(R.id.item_case_delete);
        }
    }
}
