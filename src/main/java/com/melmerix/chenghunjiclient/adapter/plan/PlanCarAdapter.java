/*
 * Lists wedding cars as one line of text per row, built from model name, color and count. refresh
 * is the only way to change the data, and rows have no click handling.
 */
package com.melmerix.chenghunjiclient.adapter.plan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.PlanCarBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 婚车列表：车型、颜色、数量
 */
public class PlanCarAdapter extends RecyclerView.Adapter<PlanCarAdapter.CarHolder> {

    private List<PlanCarBean> list;
    private Context context;

    public PlanCarAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarHolder(LayoutInflater.from(context).inflate(R.layout.item_plan_car, parent, false));
    }

    @Override
    public void onBindViewHolder(CarHolder holder, int position) {
        PlanCarBean bean = list.get(position);
        // Parts are joined by two spaces with a unit after the count; e.g. name A, color white and
        // count 2 show as "A  white  2辆".
        holder.name.setText(bean.getName() + "  " + bean.getColor() + "  " + bean.getCt() + "辆");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(Collection<? extends PlanCarBean> collection) {
        // A fresh list replaces the old one, so the given cars are copied in and the caller's
        // collection stays separate.
        list = new ArrayList<>();
        list.addAll(collection);
        notifyDataSetChanged();
    }

    static class CarHolder extends RecyclerView.ViewHolder {
        private TextView name;

        CarHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_plan_car_name);
        }
    }
}
