/*
 * Shows plan contacts in a RecyclerView and passes taps on each row's call icon to a listener.
 * getItemViewType picks the layout from the row's profession, and onCreateViewHolder inflates it
 * and wires the call icon. onBindViewHolder fills in the profession, name and phone, company and
 * logo. Car rows also show the list given to setCarList through a nested adapter. refresh replaces
 * the data, addAll appends to it, and a listener set through setCallListener receives the bean of
 * the tapped row.
 */
package com.melmerix.chenghunjiclient.adapter.plan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.ManPlanBean;
import com.melmerix.chenghunjiclient.entity.PlanCarBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists plan contacts. A row whose profession equals the fixed code checked in getItemViewType
 * uses the car layout (CAR), and every other row uses the plain layout (ITEM). All rows share
 * this adapter as their click listener.
 */
public class ManPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

	private List<ManPlanBean> list;
	private Context context;
	private static final int CAR = 1;
	private static final int ITEM = 2;
	private PlanCarAdapter mCarAdapter;
	private OnCallListener mCallListener;
	/**
	 * Car entries loaded into the nested adapter each time a car row binds; setCarList stores only
	 * the reference, so a new list shows up at the next bind.
	 */
	private List<PlanCarBean> mCarList;

	public void setCarList(List<PlanCarBean> carList) {
		mCarList = carList;
	}

	public ManPlanAdapter(Context context) {
		this.context = context;
		list = new ArrayList<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == CAR) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_man_plan_car, parent, false);
			CarViewHolder carHolder = new CarViewHolder(view);
			holder = carHolder;
			// The holder is stored as the icon's tag so onClick can recover the row and its
			// current position from the clicked view alone.
			carHolder.call.setTag(holder);
			carHolder.call.setOnClickListener(this);
			// One PlanCarAdapter is created per adapter and shared by the recyclers of all car
			// holders.
			if (mCarAdapter == null) {
				mCarAdapter = new PlanCarAdapter(context);
			}
			carHolder.mRecyclerView.setAdapter(mCarAdapter);
		} else {
			View view = LayoutInflater.from(context).inflate(R.layout.item_man_plan_layout,  parent, false);
			MyViewHolder myHolder = new MyViewHolder(view);
			holder = myHolder;
			myHolder.call.setTag(holder);
			myHolder.call.setOnClickListener(this);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ManPlanBean bean = list.get(position);
		if (holder instanceof CarViewHolder) {
			((CarViewHolder) holder).ident.setText(bean.getProfessionName());
			((CarViewHolder) holder).phone.setText(bean.getTrueName()+"  "+bean.getPhone());
			// Visibility is set in both branches because recycled holders keep the state of
			// whichever row they last showed.
			if (bean.getSuppCorpName() == null || "".equals(bean.getSuppCorpName())) {
				((CarViewHolder) holder).name.setVisibility(View.GONE);
			} else {
				((CarViewHolder) holder).name.setVisibility(View.VISIBLE);
				((CarViewHolder) holder).name.setText(bean.getSuppCorpName());
			}
			// Every car-row bind reloads the single nested adapter with mCarList, so all car rows
			// show the same car list.
			mCarAdapter.refresh(mCarList);
			Glide.with(context).load(bean.getLogo()).into(((CarViewHolder) holder).logo);
		} else {
			((MyViewHolder) holder).ident.setText(bean.getProfessionName());
			((MyViewHolder) holder).phone.setText(bean.getTrueName()+"  "+bean.getPhone());
			if (bean.getSuppCorpName() == null || "".equals(bean.getSuppCorpName())) {
				((MyViewHolder) holder).name.setVisibility(View.GONE);
			} else {
				((MyViewHolder) holder).name.setVisibility(View.VISIBLE);
				((MyViewHolder) holder).name.setText(bean.getSuppCorpName());
			}
			Glide.with(context).load(bean.getLogo()).into(((MyViewHolder) holder).logo);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void addAll( Collection<? extends ManPlanBean> collection) {
		int size = list.size();
		list.addAll(collection);
		// Only the appended range is announced, starting at the old size; with 3 rows present and
		// 2 added, positions 3 and 4 are inserted.
		notifyItemRangeInserted(size, collection.size());
	}

	public void refresh( Collection<? extends ManPlanBean> collection) {
		// A new list replaces the old reference instead of clearing it, and every row is redrawn.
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
		RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
		// getAdapterPosition reflects inserts and removals made since the row was bound, so the
		// bean matches the row as it is now.
		int position = holder.getAdapterPosition();
		if (holder instanceof CarViewHolder) {
			if (v == ((CarViewHolder) holder).call) {
				mCallListener.onClick(list.get(position));
			}
		}else {
			if (v == ((MyViewHolder) holder).call) {
				mCallListener.onClick(list.get(position));
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// equals is called on the literal, so a null profession gives ITEM rather than an
		// exception.
		return ("SF_2001000".equals(list.get(position).getProfession()))? CAR:ITEM;
	}
	/**
	 * Receives the bean of the row whose call icon was tapped.
	 */
	public interface OnCallListener {
		void onClick(ManPlanBean bean);
	}
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView ident;
		private TextView name;
		private TextView phone;
		private ImageView logo;
		private ImageView call;
		private LinearLayout mLayout;

		public MyViewHolder(View itemView) {
			super(itemView);
			ident = (TextView) itemView.findViewById(R.id.item_plan_identity);
			name = (TextView) itemView.findViewById(R.id.item_plan_name);
			phone = (TextView) itemView.findViewById(R.id.item_plan_phone);
			logo = (ImageView) itemView.findViewById(R.id.item_plan_logo);
			call = (ImageView) itemView.findViewById(R.id.item_plan_call);
			mLayout = (LinearLayout) itemView.findViewById(R.id.item_plan_layout);

		}
	}

	public static class CarViewHolder extends RecyclerView.ViewHolder {
		private TextView ident;
		private TextView name;
		private TextView phone;
		private ImageView logo;
		private RecyclerView mRecyclerView;
		private ImageView call;
		private LinearLayout mLayout;

		public CarViewHolder(View itemView) {
			super(itemView);
			ident = (TextView) itemView.findViewById(R.id.item_plan_identity);
			name = (TextView) itemView.findViewById(R.id.item_plan_name);
			phone = (TextView) itemView.findViewById(R.id.item_plan_phone);
			logo = (ImageView) itemView.findViewById(R.id.item_plan_logo);
			mRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_plan_recycler);
			call = (ImageView) itemView.findViewById(R.id.item_plan_call);
			mLayout = (LinearLayout) itemView.findViewById(R.id.item_plan_layout);

		}
	}

	/**
	 * onClick calls this listener directly, so it needs to be set before any call icon is tapped.
	 */
	public void setCallListener(OnCallListener callListener) {
		mCallListener = callListener;
	}
}
