/*
 * Shows a list of strings, one per row in a single TextView, and reports the tapped row's string
 * to a listener. The adapter itself handles clicks for every row: onCreateViewHolder tags each row
 * view with its holder so onClick can read the current adapter position and look the string up in
 * list. addAll appends with a ranged insert notice, and refresh swaps in a new list and redraws
 * everything.
 */
package com.melmerix.chenghunjiclient.adapter.ad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 特惠列表
 */
public class TehuiAdapter extends RecyclerView.Adapter<TehuiAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(String bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TehuiAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tehui, parent, false));
        // The tag is how the shared onClick finds which holder, and so which row, was pressed.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(Collection<? extends String> objects) {
        int startIndex = list.size();
        list.addAll(objects);
        notifyItemRangeInserted(startIndex, objects.size());
    }

    public void refresh(Collection<? extends String> objects) {
        // A new list replaces the old one instead of being cleared, so the given strings are
        // copied in.
        list = new ArrayList<>();
        list.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        MyViewHolder holder = (MyViewHolder) view.getTag();
        // The position is read at tap time, so it reflects rows inserted or moved since this
        // holder was bound.
        mOnItemClickListener.onClick(list.get(holder.getAdapterPosition()));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
