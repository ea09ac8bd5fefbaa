/*
 * Reports a tapped item: the clicked view, its position and its data.
 */
package com.melmerix.chenghunjiclient.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
