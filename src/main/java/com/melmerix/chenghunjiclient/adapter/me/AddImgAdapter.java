/*
 * Drives a photo grid that mixes already uploaded images (mOldPaths, as ImgBean with a URL and an
 * id) with newly picked local paths (mNewPaths). Positions run through the old images first and
 * then the new ones. While the total is below maxPhotoNum, one extra trailing cell shows the add
 * placeholder. Tapping a photo opens PhotoActivity on the combined list at that index, tapping the
 * add cell calls OnAddClickListener, and the close button removes the photo from whichever list
 * owns that position. getOldIds, getNewPaths and getRemainingPhotoNum tell the caller what is
 * kept, what was added and how many more fit.
 */
package com.melmerix.chenghunjiclient.adapter.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.PhotoActivity;
import com.melmerix.chenghunjiclient.entity.ImgBean;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AddImgAdapter extends RecyclerView.Adapter<AddImgAdapter.EditPhotoViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ImgBean> mOldPaths;
    private List<String> mNewPaths;
    /**
     * Upper limit on old plus new photos. It decides whether the trailing add cell exists.
     */
    private int maxPhotoNum;
    private CloseClickListener mCloseClickListener;
    private OnAddClickListener mAddClickListener;

    public AddImgAdapter(Context context, int maxPhotoNum) {
        this.context = context;
        this.maxPhotoNum = maxPhotoNum;
        mOldPaths = new ArrayList<>();
        mNewPaths = new ArrayList<>();
        mCloseClickListener = new CloseClickListener();
    }

    /**
     * 发布页用：已选的图片作为新图片显示
     */
    public AddImgAdapter(Context context, List<ImageItem> list, int maxPhotoNum) {
        this(context, maxPhotoNum);
        refresh(list);
    }

    @Override
    public EditPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_select_layout, parent, false);
        EditPhotoViewHolder holder = new EditPhotoViewHolder(view);
        // The image's click finds its holder through a keyed tag, while the close button uses the
        // plain tag. Both read the adapter position at click time.
        holder.mImg.setTag(R.id.pick_photo_tag, holder);
        holder.mImg.setOnClickListener(this);
        holder.mClose.setTag(holder);
        holder.mClose.setOnClickListener(mCloseClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(EditPhotoViewHolder holder, int position) {
        // Example: limit 9, 2 old and 3 new gives mSize 5. Positions 0 and 1 load old URLs,
        // positions 2 to 4 load mNewPaths[0] to mNewPaths[2], and position 5 is the add cell.
        int mSize = mOldPaths.size() + mNewPaths.size();
        // At exactly the limit there is no add cell, so every position maps to a photo.
        if (mSize == maxPhotoNum) { //已经满了
            holder.mClose.setVisibility(View.VISIBLE);
            if (position < mOldPaths.size()) {
                Glide.with(context).load(mOldPaths.get(position).getImgUrl())
                        .error(R.mipmap.ic_app_upload_place)
                        .override(160, 160)
                        .into(holder.mImg);
            } else {
                Glide.with(context).load(mNewPaths.get(position - mOldPaths.size()))
                        .error(R.mipmap.ic_app_upload_place)
                        .override(160, 160)
                        .into(holder.mImg);
            }
        } else {  // 其他情况
            if (position < mSize) { //正常
                holder.mClose.setVisibility(View.VISIBLE);
                if (position < mOldPaths.size()) {
                    Glide.with(context).load(mOldPaths.get(position).getImgUrl())
                            .error(R.mipmap.ic_app_upload_place)
                            .override(160, 160)
                            .into(holder.mImg);
                } else {
                    Glide.with(context).load(mNewPaths.get(position - mOldPaths.size()))
                            .error(R.mipmap.ic_app_upload_place)
                            .override(160, 160)
                            .into(holder.mImg);
                }
            } else {  //添加方框
                // The add cell shows the placeholder image and hides the close button.
                Glide.with(context).load(R.mipmap.ic_app_upload_place)
                        .error(R.mipmap.ic_app_upload_place)
                        .override(160, 160)
                        .into(holder.mImg);
                holder.mClose.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: with limit 9, 9 photos give 9 cells, and 5 photos give 6 cells, the last one
        // being the add cell.
        return mOldPaths.size() + mNewPaths.size() < maxPhotoNum ? mOldPaths.size() + mNewPaths.size() + 1 : mOldPaths.size() + mNewPaths.size();
    }

    @Override
    public void onClick(View v) {
        EditPhotoViewHolder holder = (EditPhotoViewHolder) v.getTag(R.id.pick_photo_tag);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // Uses the same split as onBindViewHolder, so the role of the tapped cell matches what is
        // drawn.
        int mSize = mOldPaths.size() + mNewPaths.size();
        if (mSize == maxPhotoNum) { //已经满了
            photoLook(position);
        } else {
            if (position < mSize) { //正常
                photoLook(position);
            } else {  //添加方框
                // setAddClickListener must have been called before the add cell can be tapped.
                mAddClickListener.onClick();
            }
        }
    }

    private void photoLook(int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        // The index matches getAllPhoto's order, old URLs first and then new paths, so
        // PhotoActivity opens on the tapped photo.
        intent.putExtra("now", position);
        intent.putStringArrayListExtra("imgs", getAllPhoto());
        context.startActivity(intent);
    }

    private ArrayList<String> getAllPhoto() {
        ArrayList<String> photos = new ArrayList<>();
        for (ImgBean oldBean : mOldPaths) {
            photos.add(oldBean.getImgUrl());
        }
        photos.addAll(mNewPaths);
        return photos;
    }

    class EditPhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView mClose;
        SelectableRoundedImageView mImg;

        EditPhotoViewHolder(View itemView) {
            super(itemView);
            mClose = (ImageView) itemView.findViewById(R.id.item_publish_circle_close);
            mImg = (SelectableRoundedImageView) itemView.findViewById(R.id.item_publish_circle_img);
        }
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            EditPhotoViewHolder holder = (EditPhotoViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Positions below the old count belong to mOldPaths, and the rest are shifted down by
            // that count into mNewPaths. Example: with 2 old photos, position 3 removes
            // mNewPaths[1].
            if (position < mOldPaths.size()) {
                mOldPaths.remove(position);
            } else {
                mNewPaths.remove(position - mOldPaths.size());
            }
            // A full refresh is used because a removal can also bring back the add cell and shift
            // every later position.
            notifyDataSetChanged();
        }
    }

    /**
     * Slots left before the grid is full. 0 means no add cell is shown.
     */
    public int getRemainingPhotoNum() {
        return maxPhotoNum - (mOldPaths.size() + mNewPaths.size());
    }

    /**
     * Adds to the existing new paths, whereas refresh replaces them.
     */
    public void addNew(Collection<? extends String> collection) {
        mNewPaths.addAll(collection);
        notifyDataSetChanged();
    }

    public void addOld(Collection<? extends ImgBean> collection) {
        // Replaces the old images with a new list on each call, so earlier old images are dropped.
        mOldPaths = new ArrayList<>();
        mOldPaths.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, the same object getResult returns, so later edits show
     * through.
     */
    public List<String> getNewPaths() {
        return mNewPaths;
    }

    /**
     * 用图片选择器的结果替换新图片
     */
    public void refresh(List<ImageItem> images) {
        mNewPaths.clear();
        for (ImageItem item : images) {
            mNewPaths.add(item.path);
        }
        notifyDataSetChanged();
    }

    public List<String> getResult() {
        return mNewPaths;
    }

    /**
     * Ids of the old images still kept, in display order. Images removed with the close button are
     * therefore absent.
     */
    public List<String> getOldIds(){
        List<String> list = new ArrayList<>();
        for (ImgBean bean:mOldPaths){
            list.add(bean.getImgId());
        }
        return list;
    }

    public void setAddClickListener(OnAddClickListener addClickListener) {
        mAddClickListener = addClickListener;
    }

    public interface OnAddClickListener{
        void onClick();
    }
}
