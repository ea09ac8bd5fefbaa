/*
 * Shows a list of people in a RecyclerView. Each row has a round avatar loaded by Glide, a name,
 * and an identity label looked up from the person's occupation code. The adapter owns one list,
 * and setList, append, remove and clear each change it and then send the matching change notice.
 * Every view holder keeps a reference to that same list, so a tap hands the tapped entry to the
 * listener given to setOnItemClickListener. On each bind, the name and label are measured with
 * their own paints to decide whether the name may shrink by weight or keeps its content width.
 */
package com.melmerix.chenghunjiclient.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.LikePersonData;
import com.melmerix.chenghunjiclient.util.DensityUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LikePersonAdapter extends RecyclerView.Adapter<LikePersonAdapter.LikePersonVH> {

  /**
   * The one backing list. It is final because each holder receives this reference when it is
   * created and must keep seeing later edits.
   */
  private final List<LikePersonData.DataList> mData;
  private Context mContext;
  private OnItemClickListener<LikePersonData.DataList> onItemClickListener;
  private int screenWidth;
  private final int margin;
  private final int logoWidth;

  public LikePersonAdapter(Context mContext) {
    this.mContext = mContext;
    mData = new ArrayList<LikePersonData.DataList>();
    screenWidth = DensityUtil.getScreenWidth(mContext);
    margin = DensityUtil.dip2px(mContext, 12);
    logoWidth = DensityUtil.dip2px(mContext, 40);

  }


  @Override
  public LikePersonVH onCreateViewHolder(ViewGroup parent, int viewType) {

    LayoutInflater inflater = LayoutInflater.from(mContext);
    View itemView = inflater.inflate(R.layout.adapter_like_person, parent, false);
    // The listener is read here, so setOnItemClickListener has to be called before rows are
    // created. Holders made earlier keep the value they were given.
    return new LikePersonVH(itemView, onItemClickListener, mData);
  }

  @Override
  public void onBindViewHolder(LikePersonVH holder, int position) {
    LikePersonData.DataList dataList = mData.get(position);
    // If loading fails, the avatar shows the gray background color instead.
    Glide.with(mContext).load(dataList.getGivethumbHeadportrait()).error(R.color.gray_background).into(holder.civLogo);
    String identity = UserManager.getInstance(mContext).getIdentity(dataList.getOccupationCode());
    System.out.println("dkfjas===========\u201d " + identity);
    // A null name measures as 0 pixels, so only the label width counts.
    float nameLength = getTextViewLength(holder.tvUserName, dataList.getGivethumbName());
    float identityLength = getTextViewLength(holder.tvType, " \u00b7 " + identity);
    // If name plus identity is wider than the screen minus the avatar, the 40dp logo and two 12dp
    // margins, the name gets width 0 with weight 1. Example at density 3 on a
    // 1080px screen with a 120px avatar: 1080 - 120 - 120 - 72 = 768px.
    if (nameLength + identityLength > screenWidth - holder.width - logoWidth - margin * 2) {
      holder.tvUserName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    } else {
      // A recycled row may still hold the weighted width of an earlier long name.
      holder.tvUserName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
    // The text is set after the layout params, so the new width rule applies to this text.
    holder.tvUserName.setText(dataList.getGivethumbName());
    holder.tvType.setText(" \u00b7 " + identity);
  }


  @Override
  public int getItemCount() {
    return mData.size();
  }


  /**
   * The list is emptied first, so append sees a size of 0 and always does a full refresh.
   */
  public void setList(List<LikePersonData.DataList> list) {
    mData.clear();
    append(list);
  }

  /**
   * A ranged insert is sent only when appending to a non-empty list. For example, 10 rows plus 5
   * gives notifyItemRangeInserted(10, 5). An empty list or an empty batch falls back to
   * notifyDataSetChanged.
   */
  public void append(List<LikePersonData.DataList> list) {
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
   * The index must be in 0..size-1, or List.remove throws before any notice is sent.
   */
  public void remove(int index) {
    mData.remove(index);
    notifyItemRemoved(index);
  }

  public void clear() {
    mData.clear();
    notifyDataSetChanged();
  }


  /**
   * Returns the pixel width of the text drawn with the view's current paint, including its text
   * size and typeface. Returns 0 for null text.
   */
  public static float getTextViewLength(TextView textView, String text) {
    float textLength = 0;
    if (text != null) {
      TextPaint paint = textView.getPaint();
      textLength = paint.measureText(text);
    }
    return textLength;
  }


  public void setOnItemClickListener(OnItemClickListener<LikePersonData.DataList> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }


  static class LikePersonVH extends RecyclerView.ViewHolder {
    private final CircleImageView civLogo;
    private final TextView tvUserName;
    private final TextView tvType;
    private final int width;

    public LikePersonVH(View itemView, final OnItemClickListener<LikePersonData.DataList> listener, final List<LikePersonData.DataList> data) {
      super(itemView);
      civLogo = (CircleImageView) itemView.findViewById(R.id.civ_logo);
      tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
      tvType = (TextView) itemView.findViewById(R.id.tv_type);
      // This is the avatar width from the inflated layout. It holds pixels only if the layout
      // gives the avatar a fixed width.
      width = civLogo.getLayoutParams().width;

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = getAdapterPosition();
          // The position is NO_POSITION while the row is being removed or laid out again, and the
          // tap is then dropped.
          if (position == RecyclerView.NO_POSITION) return;
          listener.onItemClick(v, position, data.get(position));
        }
      });
    }
  }
}
