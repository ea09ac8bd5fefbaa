/*
 * Sets a left and a right label side by side and decides whether the left one must shrink. It
 * measures both texts with their paints and compares their total plus a gap against the screen
 * width minus a start margin.
 */
package com.melmerix.chenghunjiclient.util;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextLUtil {

    public static void setLength(Context context, TextView leftTv, TextView rightTv, String left, String right, float startWith, float interval) {
        float leftLength = getTextViewLength(leftTv, left);
        float rightLength = getTextViewLength(rightTv, right);
        int allWidth = DensityUtil.getScreenWidth(context) - dp2px(context, startWith);
        // If the texts do not fit, width 0 with weight 1 makes the left label take only the space
        // left in the row; otherwise it keeps its natural width. leftTv's parent must be a
        // LinearLayout.
        if (leftLength + rightLength + dp2px(context, interval) > allWidth) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            leftTv.setLayoutParams(mParams);
        } else {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            leftTv.setLayoutParams(mParams);
        }

        Log.e("宽度", "leftLength:" + leftLength + "  rightLength" + rightLength + "   allWidth:" + allWidth);
        leftTv.setText(left);
        rightTv.setText(right);
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 15dp at density 1.5 gives 22.5 + 0.5 =
        // 23px.
        return (int) (dpValue * scale + 0.5f);
    }

    private static float getTextViewLength(TextView textView, String text) {
        // A null view or a null text counts as zero width.
        if (textView == null || text == null) {
            return 0;
        }
        return textView.getPaint().measureText(text);
    }
}
