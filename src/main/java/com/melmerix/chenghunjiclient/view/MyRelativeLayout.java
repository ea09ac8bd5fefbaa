/*
 * A RelativeLayout with no added behaviour; its constructors let it be built in code or inflated
 * from XML.
 */
package com.melmerix.chenghunjiclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 动态详情的图片区域
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
