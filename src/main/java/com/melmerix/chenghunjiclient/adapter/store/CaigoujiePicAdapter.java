/*
 * Shows a list of images, one ImageView per row, loaded with Glide from each bean's getImg value,
 * with no click handling. refresh replaces the list with a copy of the given beans and redraws all
 * rows.
 */
package com.melmerix.chenghunjiclient.adapter.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.CaigoujieImgBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 采购节头部和尾部图片
 */
public class CaigoujiePicAdapter extends RecyclerView.Adapter<CaigoujiePicAdapter.MyViewHolder> {

    private Context context;

    private List<CaigoujieImgBean> list;

    public CaigoujiePicAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_caigoujie_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A recycled row starts a new load into the same ImageView, and the gray placeholder shows
        // until the new image arrives.
        Glide.with(context).load(list.get(position).getImg()).placeholder(R.color.gray_background).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(Collection<? extends CaigoujieImgBean> objects) {
        // A fresh list is built on each refresh, so later changes to the caller's collection are
        // not seen.
        list = new ArrayList<>();
        list.addAll(objects);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
