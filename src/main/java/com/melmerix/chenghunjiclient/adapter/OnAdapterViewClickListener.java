/*
 * Reports a click inside an adapter row: the view, its position and the item.
 */
package com.melmerix.chenghunjiclient.adapter;

import android.view.View;

public interface OnAdapterViewClickListener<T> {
    void onAdapterClick(View view, int position, T data);
}
