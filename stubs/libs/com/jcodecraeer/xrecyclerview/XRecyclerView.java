// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): the app uses it only as a plain RecyclerView,
// so it is one, without the pull-to-refresh and load-more parts.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
