/*
 * A NestedScrollView with no added behaviour; its constructors only forward to the base class, for
 * code and XML.
 */
package com.melmerix.chenghunjiclient.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class StickyScrollView extends NestedScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
