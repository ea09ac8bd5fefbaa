/*
 * Lists exhibitors with a logo and a name, and reports the tapped exhibitor's bean to an
 * OnItemClickListener. The adapter is the click handler for every row: onCreateViewHolder tags the
 * row view with its holder, and onClick reads the holder's current position to find the bean in
 * list. refresh replaces the list with a copy of the given beans and redraws everything.
 */
package com.melmerix.chenghunjiclient.adapter.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.CaigoujieSupBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 采购节参展商：logo和名称，点击查看信息
 */
public class CaigoujieSupAdapter extends RecyclerView.Adapter<CaigoujieSupAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;

    private List<CaigoujieSupBean> list;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(CaigoujieSupBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CaigoujieSupAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_caigoujie_sup, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The tag lets the shared onClick find which row was pressed without a listener per row.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CaigoujieSupBean bean = list.get(position);
        // The gray placeholder shows while the logo loads, so a recycled row doesn't flash the
        // previous exhibitor's logo.
        Glide.with(context).load(bean.getExhibitorLogo()).placeholder(R.color.gray_background).into(holder.logo);
        holder.name.setText(bean.getExhibitorName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(Collection<? extends CaigoujieSupBean> objects) {
        // A fresh list replaces the old one, so the given beans are copied in.
        list = new ArrayList<>();
        list.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        MyViewHolder holder = (MyViewHolder) view.getTag();
        // The position is read at tap time, so the bean matches what the row shows after any
        // refresh.
        mOnItemClickListener.onClick(list.get(holder.getAdapterPosition()));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView logo;
        private TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
        }
    }
}
