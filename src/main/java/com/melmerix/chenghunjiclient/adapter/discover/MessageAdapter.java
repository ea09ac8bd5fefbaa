/*
 * Lists messages in a RecyclerView, with a title, a group title and a center-cropped image in each
 * row. The adapter owns one list, which setList, append, remove and clear edit before sending the
 * matching change notice. Each holder gets the same list reference and the current click listener
 * when it is created. A tap looks up the entry at the row's adapter position and passes it on.
 */
package com.melmerix.chenghunjiclient.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.MessageData;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageVH> {

  private OnItemClickListener<MessageData.DataList> onItemClickListener;
  private Context mContext;
  /**
   * It is final because holders keep this reference and read the tapped entry from it.
   */
  private final List<MessageData.DataList> mData;

  public MessageAdapter(Context mContext) {
    this.mContext = mContext;
    mData = new ArrayList<MessageData.DataList>();
  }

  @Override
  public MessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(mContext);
    View itemView = inflater.inflate(R.layout.adapter_message, parent, false);
    // The listener is captured here, so it must be set before rows are created.
    return new MessageVH(itemView, onItemClickListener, mData);
  }

  @Override
  public void onBindViewHolder(MessageVH holder, int position) {
    MessageData.DataList dataList = mData.get(position);
    holder.tvTitle.setText(dataList.getTitle());
    holder.tvGroupTitle.setText(dataList.getWeddingInformationTitle());
    // A gray color shows while the image loads and when it fails. centerCrop fills the view and
    // trims the overflow.
    Glide.with(mContext)
        .load(dataList.getShowImg())
        .centerCrop()
        .placeholder(R.color.gray_background)
        .error(R.color.gray_background)
        .into(holder.ivShow);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  public void setOnItemClickListener(OnItemClickListener<MessageData.DataList> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }


  /**
   * Clearing first makes append always take the full-refresh path.
   */
  public void setList(List<MessageData.DataList> list) {
    mData.clear();
    append(list);
  }

  /**
   * A ranged insert happens only when rows already exist and the batch is not empty. For example,
   * 8 rows plus 4 gives notifyItemRangeInserted(8, 4). Otherwise the whole list is refreshed.
   */
  public void append(List<MessageData.DataList> list) {
    int lastInsertFrom = mData.size();
    int count = list.size();
    mData.addAll(list);

    if (lastInsertFrom > 0 && count > 0) {
      notifyItemRangeInserted(lastInsertFrom, count);
    } else {
      notifyDataSetChanged();
    }
  }

  /**
   * The index must be a valid position, or List.remove throws.
   */
  public void remove(int index) {
    mData.remove(index);
    notifyItemRemoved(index);
  }

  public void clear() {
    mData.clear();
    notifyDataSetChanged();
  }

  static class MessageVH extends RecyclerView.ViewHolder {
    private final TextView tvTitle;
    private final TextView tvGroupTitle;
    private final ImageView ivShow;

    public MessageVH(View itemView, final OnItemClickListener<MessageData.DataList> listener, final List<MessageData.DataList> data) {
      super(itemView);
      tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
      tvGroupTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
      ivShow = (ImageView) itemView.findViewById(R.id.tv_show);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = getAdapterPosition();
          // NO_POSITION means the row is leaving or being laid out again, so the tap is ignored.
          if (position == RecyclerView.NO_POSITION) return;
          listener.onItemClick(v, position, data.get(position));
        }
      });
    }

  }
}
