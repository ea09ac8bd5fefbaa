/*
 * Shows a flat list of CusTaocanPhoto rows in a RecyclerView: rows with no image are area headings
 * and rows with an image show a picture. setList rebuilds mData, which holds every row in order,
 * and images, which holds only the non-null image strings in the same order, so the n-th image row
 * always matches images entry n-1. Every image holder gets the whole images list when it is bound.
 * A click is turned from an adapter position into a 1-based picture number before it reaches the
 * outer listener, so setOnItemClickListener must be called before any picture is tapped.
 */
package com.melmerix.chenghunjiclient.adapter.wedding;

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
import com.melmerix.chenghunjiclient.adapter.me.BasePhotoViewHolder;
import com.melmerix.chenghunjiclient.entity.CusTaocanPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐相册：区域标题行和图片行。点击图片时把套餐的全部图片和“图片序号+1”交给监听
 */
public class TaocanPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values returned by getItemViewType; a row counts as a title exactly when its image
     * is null, whatever isTitle says.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_IMAGE = 1;

    private Context mContext;
    private final List<CusTaocanPhoto> mData = new ArrayList<>();
    /**
     * Image strings in row order with title rows skipped; image holders get this list, and the
     * picture number sent on click indexes into it.
     */
    private final List<String> images = new ArrayList<>();
    private OnItemClickListener<List<String>> onItemClickListener;

    public TaocanPhotoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Both lists are cleared and refilled in one pass so they never disagree; a row whose image is
     * null becomes a title row and adds nothing to images.
     */
    public void setList(List<CusTaocanPhoto> list) {
        mData.clear();
        images.clear();
        for (CusTaocanPhoto photo : list) {
            mData.add(photo);
            if (photo.getImage() != null) {
                images.add(photo.getImage());
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<List<String>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getImage() == null ? TYPE_TITLE : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_TITLE) {
            // Title rows need no behaviour, so an anonymous ViewHolder around the inflated layout
            // is enough; onBindViewHolder later casts its itemView to TextView.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_taocan_title, parent, false)) {
            };
        }
        BasePhotoViewHolder<List<String>> holder = new BasePhotoViewHolder<>(inflater.inflate(R.layout.item_taocan_photo, parent, false));
        holder.listener = new OnItemClickListener<List<String>>() {
            @Override
            public void onItemClick(View view, int position, List<String> data) {
                // 行号换成图片序号：减去它前面的标题行
                int index = 0;
                // Example: rows [title, img, img, title, img]; clicking position 4 counts the
                // images at 1 and 2, giving index 2, and the listener receives 3, the third
                // picture.
                for (int i = 0; i < position; i++) {
                    if (mData.get(i).getImage() != null) {
                        index++;
                    }
                }
                onItemClickListener.onItemClick(view, index + 1, data);
            }
        };
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CusTaocanPhoto photo = mData.get(position);
        // Image holders are picked out by class, not by view type; the cast below requires
        // item_taocan_photo's root view to be an ImageView, and the else branch requires the title
        // layout's root to be a TextView.
        if (holder instanceof BasePhotoViewHolder) {
            ((BasePhotoViewHolder<List<String>>) holder).t = images;
            // The same gray color shows while the picture loads and stays if loading fails.
            Glide.with(mContext).load(photo.getImage()).centerCrop().placeholder(R.color.gray_background)
                    .error(R.color.gray_background).into((ImageView) holder.itemView);
        } else {
            ((TextView) holder.itemView).setText(photo.getAreaName());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
