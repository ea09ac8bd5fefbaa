/*
 * Generic view holder that sends item clicks to the public listener, passing the adapter position
 * and the public item field t. Whoever binds the holder assigns both fields, and they are read
 * when the tap happens.
 */
package com.melmerix.chenghunjiclient.adapter.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;

public class BasePhotoViewHolder<T> extends RecyclerView.ViewHolder {
    public OnItemClickListener<T> listener;
    public T t;

    public BasePhotoViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                listener.onItemClick(view, position, t);
            }
        });
    }


}
