/*
 * Backs a three-slot image upload grid in which every slot holds an ImageItem. A slot whose path
 * is empty is drawn as a placeholder icon, and a slot with a path is loaded through Glide. The
 * constructor seeds three empty items, and getItemCount always reports three, padding mData when
 * it is short. Picker results come in through setList, append or appendPicked, which first drop
 * the empty placeholders. getImagePath and isEmpty then look only at slots that have a path, and
 * taps reach the OnItemClickListener with the slot's position and item.
 */
package com.melmerix.chenghunjiclient.adapter.invitation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class VipInviteBusinessAdapter extends RecyclerView.Adapter<VipInviteBusinessAdapter.ContentVH> {
    private Context mContext;
    /**
     * Every ContentVH holds this same list, so click handlers read the current items. That is why
     * the field is final and is only edited in place.
     */
    private final ArrayList<ImageItem> mData;
    private OnItemClickListener<ImageItem> onItemClickListener;
    private int HEADER_VIEW = 0;
    private int CONTENT_VIEW = 1;

    public VipInviteBusinessAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mData.add(new ImageItem());
        }
    }

    @Override
    public ContentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_vipinvite_business_c, parent, false);

        // The listener is handed over when the holder is created. setOnItemClickListener must
        // therefore run before the first holders are made, or those holders keep a null listener.
        return new ContentVH(view, onItemClickListener, mData);
    }

    @Override
    public void onBindViewHolder(ContentVH holder, int position) {

        ImageItem imageItem = mData.get(position);
        // A null or empty path marks a placeholder slot.
        if (TextUtils.isEmpty(imageItem.path)) {
            holder.ivUpLoad.setImageResource(R.mipmap.ic_vipinvite_bus);
        } else {
            Glide.with(mContext).load(imageItem.path).centerCrop().into(holder.ivUpLoad);
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() < 3) {
            // pad with empty placeholders up to three items
            int missing = 3 - mData.size();
            for (int i = 0; i < missing; i++) {
                mData.add(new ImageItem());
            }
            return mData.size();
        }else {
            // When there are more than three items, only the first three are shown. The extra
            // items stay in mData and still count for getImagePath and isEmpty.
            return 3;
        }

    }

    /**
     * Collects only the slots that have a path, in slot order, so three placeholders give an empty
     * list.
     */
    public List<String> getImagePath() {
        List<String> imgPaths = new ArrayList<>();
        for (ImageItem bean : mData) {
            if (!TextUtils.isEmpty(bean.path)){
                imgPaths.add(bean.path);
            }
        }
        return imgPaths;
    }

    public ArrayList<ImageItem> getData(){
        return mData;
    }

    /**
     * True when no slot has a path, including when mData has no items at all.
     */
    public boolean isEmpty() {
        for (ImageItem data : mData) {
            if (!TextUtils.isEmpty(data.path)) {
                return false;
            }
        }
        return true;

    }

    /**
     * Clearing first makes append see positionStart 0, so it does a full refresh.
     */
    public void setList(ArrayList<ImageItem> data) {
        mData.clear();
        append(data);
    }

    public void appendPicked(ArrayList<ImageItem> data) {
        // Drops the placeholders. i-- keeps the index on the element that slid into the removed
        // spot, so [a, empty, empty] becomes [a].
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.isEmpty(mData.get(i).path)) {
                mData.remove(i);
                i--;
            }
        }
        // Then cuts the list to at most three items, removing from the end so the lower indexes
        // stay in place. The picked items go after those.
        if (mData.size() > 3) {
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (i > 2) {
                    mData.remove(i);
                }
            }
        }
        // Items past the third are kept but not shown, because getItemCount caps the count at
        // three.
        mData.addAll(data);

        notifyDataSetChanged();
    }

    public void append(ArrayList<ImageItem> data) {
        // The new images take the placeholders' slots.
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.isEmpty(mData.get(i).path)) {
                mData.remove(i);
                i--;
            }
        }
        int positionStart = mData.size();
        int itemCount = data.size();
        mData.addAll(data);
        // getItemCount keeps three slots, so the new images change slots rather than add rows.
        // When the list was empty beforehand or nothing was added, a full refresh replaces the
        // range change.
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeChanged(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // getItemCount keeps three slots, so the last slot comes back (a placeholder or the next image).
        notifyItemInserted(2);
    }

    /**
     * Empties the list. The next getItemCount call pads it back to three placeholders.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ContentVH extends RecyclerView.ViewHolder {
        private final ImageView ivUpLoad;


        public ContentVH(View itemView, OnItemClickListener onItemClickListener, final ArrayList<ImageItem> data) {
            super(itemView);


            ivUpLoad = (ImageView) itemView.findViewById(R.id.iv_upload);

            final OnItemClickListener listener = onItemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A pending layout yields NO_POSITION, and the tap is ignored then.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Log.e("点击位置===",""+position);
                    // data is the adapter's list itself, so the item passed is read at tap time,
                    // not when the holder was built.
                    listener.onItemClick(view, position, data.get(position));
                }
            });
        }


    }


}
