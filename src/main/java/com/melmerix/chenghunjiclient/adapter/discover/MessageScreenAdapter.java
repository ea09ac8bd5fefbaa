/*
 * Shows one filter button for each wedding entry, with the checked flag kept on the entries
 * themselves. Binding paints a checked entry with the filled red background and white text, and
 * any other entry with the second red style and black text. Each tap first calls the item click
 * listener, then a callback that the latest bind placed on the holder. That callback either checks
 * the tapped entry and clears every other flag, or unchecks it if it was already checked, so after
 * a tap at most one entry is checked. Only rows whose look changes are sent to notifyItemChanged.
 */
package com.melmerix.chenghunjiclient.adapter.discover;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.entity.GetWeddingData;

import java.util.ArrayList;
import java.util.List;

public class MessageScreenAdapter extends RecyclerView.Adapter<MessageScreenAdapter.MessageScreenVH> {

    private List<Integer> clickPosition;
    private Context mContext;
    private List<GetWeddingData.DataList> mData;
    private OnItemClickListener<GetWeddingData.DataList> onItemClickListener;
    private final GetWeddingData.DataList list;
    private int prev = 0;

    public MessageScreenAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<GetWeddingData.DataList>();
        clickPosition = new ArrayList<>();
        list = new GetWeddingData.DataList();

    }

    @Override
    public MessageScreenVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.adapter_message_screen, parent, false);
        // The listener is captured here and called without a null check on each tap, so it must be
        // set before rows are created.
        return new MessageScreenVH(itemView, onItemClickListener, mData);
    }

    @Override
    public void onBindViewHolder(final MessageScreenVH holder, final int position) {
        // This is final so the callback below refers to this exact entry.
        final GetWeddingData.DataList item = mData.get(position);
        if (item.getChecked()) {
            holder.tvScreen.setBackgroundResource(R.drawable.bg_btn_red_3);
            holder.tvScreen.setTextColor(Color.WHITE);
        } else {
            holder.tvScreen.setBackgroundResource(R.drawable.bg_btn_red_4);
            holder.tvScreen.setTextColor(Color.BLACK);
        }

        // A new callback is set on every bind so it captures this row's item; the position it
        // uses is the one the tap passes in, which stays right after rows above are removed. It
        // runs after the item click listener on each tap.
        holder.setCallBack(new CallBack() {
            @Override
            public void onBack(int holderPosition) {

                // An unchecked row becomes the only checked one. For example, with rows 0 to 3 and
                // row 1 checked, a tap on row 3 checks row 3, schedules row 1 for rebind and
                // clears it, and clears rows 0 and 2 silently.
                if (!item.getChecked()) {
                    item.setChecked(true);
                    // The clearing runs only when the entry at the tapped position is this row's
                    // item. After the first pass the other flags are already false, so later
                    // passes trigger no refresh.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(holderPosition) == item) {
                            //在当前位置之前的设置为false
                            for (int j = 0; j < holderPosition; j++) {
                                // The refresh is only scheduled here, so the rebind happens later
                                // and reads the flag after it is cleared.
                                if (mData.get(j).getChecked()) refreshButton(j);
                                mData.get(j).setChecked(false);
                            }
                            for (int k = holderPosition + 1; k < mData.size(); k++) {
                                if (mData.get(k).getChecked()) refreshButton(k);
                                mData.get(k).setChecked(false);
                            }


                        }
                    }
                    // Rebinds this row and the ones cleared above so their colors follow the flags.
                    refreshButton(holderPosition);
                } else {
                    // Tapping the checked row unchecks it and leaves no row checked.
                    item.setChecked(false);
                    refreshButton(holderPosition);
                }

            }
        });

        holder.tvScreen.setText(item.getTitle());
        System.out.println("\u7b5b\u9009=====" + item.getTitle());


    }

    /**
     * notifyItemChanged rebinds the row on the next layout pass, which repaints it from the
     * entry's current flag.
     */
    private void refreshButton(int position) {
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<GetWeddingData.DataList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Clearing first makes append always refresh the whole list.
     */
    public void setList(List<GetWeddingData.DataList> list) {
        mData.clear();
        append(list);
    }

    /**
     * A ranged insert is sent only for a non-empty batch added to non-empty data. In all other
     * cases a full refresh is sent.
     */
    public void append(List<GetWeddingData.DataList> list) {
        int lastInsertFrom = mData.size();
        int count = list.size();
        mData.addAll(list);

        if (lastInsertFrom > 0 && count > 0) {
            notifyItemRangeInserted(lastInsertFrom, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public void remove(int index) {
        mData.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    private CallBack callBack;

    /**
     * It receives the adapter position of the tapped row.
     */
    public interface CallBack {
        void onBack(int position);

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    static class MessageScreenVH extends RecyclerView.ViewHolder {
        private final TextView tvScreen;
        /**
         * This is replaced on every bind, so it always belongs to the entry the row currently
         * shows.
         */
        private CallBack callBack;
        private int prev = -1;

        public MessageScreenVH(View itemView, final OnItemClickListener<GetWeddingData.DataList> listener, final List<GetWeddingData.DataList> data) {
            super(itemView);
            tvScreen = (TextView) itemView.findViewById(R.id.tv_screen);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(v, position, data.get(position));
                    // The callback runs after the listener, so the listener still sees the entry's
                    // flag as it was before the tap.
                    callBack.onBack(position);


                }
            });
        }

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }
    }
}
