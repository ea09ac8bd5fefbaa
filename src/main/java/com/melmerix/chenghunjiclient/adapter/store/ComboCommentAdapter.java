/*
 * Shows the comments on a combo in a RecyclerView and lets the signed-in user ask to remove their
 * own comments. The constructor reads the user ID once from UserManager. onBindViewHolder shows
 * the remove icon only on comments whose author ID matches that ID. A tap on the icon reaches the
 * OnItemClickListener with the row's position and bean. The caller decides whether to remove it,
 * and delete drops the row locally.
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
import com.melmerix.chenghunjiclient.entity.ComboCommentBean;
import com.melmerix.chenghunjiclient.util.TextLUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ComboCommentAdapter extends RecyclerView.Adapter<ComboCommentAdapter.MyViewHolder> implements View.OnClickListener{

	private List<ComboCommentBean> list;
	private Context context;
	/**
	 * Read only in the constructor, so a later change of signed-in user is not picked up by an
	 * existing adapter.
	 */
	private String userID;
	private OnItemClickListener mOnItemClickListener;

	public ComboCommentAdapter(Context context) {
		this.context = context;
		list = new ArrayList<>();
		userID = UserManager.getInstance(context).getNewUserInfo().getUserId();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_combo_comment_layout, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		holder.ivRemoveCom.setOnClickListener(this);
		// The holder is tagged on its remove icon so onClick can find the row from the clicked
		// view.
		holder.ivRemoveCom.setTag(holder);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		ComboCommentBean comment = list.get(position);
		holder.tvComment.setText(comment.getContent());
		// Both visibility states are set because a recycled holder may last have shown the current
		// user's comment.
		if (comment.getPeopleId().equals(userID)) {
			holder.ivRemoveCom.setVisibility(View.VISIBLE);
		}else {
			holder.ivRemoveCom.setVisibility(View.GONE);
		}

		// The author name and occupation are filled into their two text views by
		// TextLUtil.setLength rather than set directly.
		TextLUtil.setLength(context, holder.tvUserName, holder.tvProfe, comment.getPeopleName(), comment.getPeopleOccupation(),126, 6);
		holder.tvTime.setText(comment.getCreateTime());
		// If the avatar fails to load, the gray background color is shown in its place.
		Glide.with(context).load(comment.getPeopleImage()).error(R.color.gray_background).into(holder.civLogo);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Removes the row and announces only that position, so later rows shift up; the position must
	 * be within the list, such as the one handed to the listener.
	 */
	public void delete(int position){
		list.remove(position);
		notifyItemRemoved(position);
	}

	public void addAll(Collection<? extends ComboCommentBean> collection) {
		int size = list.size();
		list.addAll(collection);
		// Announces the appended range from the old size; 5 rows plus 3 new inserts positions 5 to
		// 7.
		notifyItemRangeInserted(size, collection.size());
	}

	public void refresh(Collection<? extends ComboCommentBean> collection) {
		// The list is replaced rather than cleared, and every row is redrawn.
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
		int position = holder.getAdapterPosition();
		// A tap landing after the row was removed but before the next layout yields NO_POSITION
		// (-1), and returning here keeps list.get from seeing it.
		if (position == RecyclerView.NO_POSITION) return;
		if (v == holder.ivRemoveCom) {
			mOnItemClickListener.onClick(position, list.get(position));
		}
	}

	/**
	 * Receives the position and bean of the comment whose remove icon was tapped.
	 */
	public interface OnItemClickListener {
		void onClick(int position, ComboCommentBean bean);
	}
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		private final CircleImageView civLogo;
		private final TextView tvUserName;
		private final TextView tvComment;
		private final TextView tvProfe;
		private final TextView tvTime;
		private final ImageView ivRemoveCom;

		public MyViewHolder(View itemView) {
			super(itemView);
			civLogo = (CircleImageView) itemView.findViewById(R.id.civ_logo);
			tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
			tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
			tvProfe = (TextView) itemView.findViewById(R.id.tv_identity);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			ivRemoveCom = (ImageView) itemView.findViewById(R.id.tv_remove_com);
		}
	}
}
