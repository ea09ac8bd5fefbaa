/*
 * Compound view that inflates a layout holding a left and a right TextView and styles each from
 * the myTextView attributes: text size in sp, margins and padding in dp converted to pixels, a
 * background drawable or color, and a text color. The left side's horizontal margins and padding,
 * and all of the right side's margins and padding, are kept in fields so setSize can compare the
 * measured text widths plus spacing with the width from the last measure spec. onMeasure records
 * that width and reapplies the stored texts on each pass; when they don't fit, the left view is
 * switched to a zero-width, weight-1 layout.
 */
package com.melmerix.chenghunjiclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;

public class MyTextView extends LinearLayout {
    private TextView leftText;
    private TextView rightText;
    /**
     * Width from the last measure spec; it stays 0 before the first measure and in UNSPECIFIED
     * mode.
     */
    private int allWidth;
    private int rightMarginl;
    private int rightMargint;
    private int rightMarginr;
    private int rightMarginb;
    private int leftMarginl;
    private int leftMarginr;
    private int rightPaddingl;
    private int rightPaddingr;
    private int rightPaddingt;
    private int rightPaddingb;
    private int leftPaddingl;
    private int leftPaddingr;
    /**
     * Current texts, kept so that every measure pass can reapply them; the constructor turns a
     * missing attribute into an empty string, never null.
     */
    private String leftValue;
    private String rightValue;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaching to this LinearLayout adds the inflated children directly, so the findViewById
        // lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.mytext_layout, this, true);
        leftText = (TextView) findViewById(R.id.my_text_left);
        rightText = (TextView) findViewById(R.id.my_text_right);
        //获取自定义组件属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.myTextView);
        /*#####################左边文本内容设置#####################*/
        //字体大小
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ta.getInteger(R.styleable.myTextView_myFontSize, 14));
        //记录margin，设置内容padding
        leftMarginl = dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftMarginl, 0));
        // The left side's top and bottom values are not stored; setSize takes them from the view's
        // current layout params instead.
        leftMarginr = dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftMarginr, 0));
        leftPaddingl = dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftPaddingl, 0));
        leftPaddingr = dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftPaddingr, 0));
        // The padding attributes are read again here rather than taken from the fields, so both
        // stay equal only while they use the same attributes.
        leftText.setPadding(dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftPaddingl, 0)), dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftPaddingt, 0)), dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftPaddingr, 0)), dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftPaddingb, 0)));
        //设置margin
        setMargins(leftText, dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftMarginl, 0)), dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftMargint, 0)), dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftMarginr, 0)), dp2px(context, ta.getInteger(R.styleable.myTextView_myLeftMarginb, 0)));
        //背景drawable
        if (ta.getDrawable(R.styleable.myTextView_myLeftBg) != null) {
            leftText.setBackground(ta.getDrawable(R.styleable.myTextView_myLeftBg));
        }
        //背景color
        if (ta.getColor(R.styleable.myTextView_myLeftBg, -1)!=-1) {
            // A literal color is applied through this branch; a drawable reference is handled only
            // by the branch above.
            leftText.setBackgroundColor(ta.getColor(R.styleable.myTextView_myLeftBg, -1));
        }
        //字体颜色
        if (ta.hasValue(R.styleable.myTextView_myFontColor)) {
            leftText.setTextColor(ta.getColor(R.styleable.myTextView_myFontColor, -1));
        }
        //如果获取到资源文件，使用资源文件
        if (ta.getResourceId(R.styleable.myTextView_myFontColor, -1)!=-1) {
            // When the attribute is a color resource reference, it is resolved through
            // ContextCompat and overrides the color set just above.
            leftText.setTextColor(ContextCompat.getColor(context, ta.getResourceId(R.styleable.myTextView_myFontColor, -1)));
        }
        /*#####################左边文本内容设置结束#####################*/
        /*#####################右边文本内容设置#####################*/
        //字体大小
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ta.getInteger(R.styleable.myTextView_myRightFontSize, 14));
        //记录margin，设置内容padding
        rightMarginl = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightMarginl, 0));
        rightMargint = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightMargint, 0));
        rightMarginr = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightMarginr, 0));
        rightMarginb = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightMarginb, 0));
        rightPaddingl = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightPaddingl, 0));
        rightPaddingt = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightPaddingt, 0));
        rightPaddingr = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightPaddingr, 0));
        rightPaddingb = dp2px(context, ta.getInteger(R.styleable.myTextView_myRightPaddingb, 0));
        // Unlike the left side, all four right-side padding values are stored. setSize uses only
        // the horizontal ones.
        rightText.setPadding(rightPaddingl, rightPaddingt, rightPaddingr, rightPaddingb);
        //设置margin
        setMargins(rightText, rightMarginl, rightMargint, rightMarginr, rightMarginb);
        //背景drawable
        if (ta.getDrawable(R.styleable.myTextView_myRightBg) != null) {
            rightText.setBackground(ta.getDrawable(R.styleable.myTextView_myRightBg));
        }
        //背景color
        if (ta.getColor(R.styleable.myTextView_myRightBg, -1)!=-1) {
            rightText.setBackgroundColor(ta.getColor(R.styleable.myTextView_myRightBg, -1));
        }
        //字体颜色
        if (ta.hasValue(R.styleable.myTextView_myRightFontColor)) {
            rightText.setTextColor(ta.getColor(R.styleable.myTextView_myRightFontColor, -1));
        }
        //如果获取到资源文件，使用资源文件
        if (ta.getResourceId(R.styleable.myTextView_myRightFontColor, -1)!=-1) {
            rightText.setTextColor(ContextCompat.getColor(context, ta.getResourceId(R.styleable.myTextView_myRightFontColor, -1)));
        }
        /*#####################右边文本内容设置结束#####################*/
        leftValue = ta.getString(R.styleable.myTextView_myLeftText) == null ? "" : ta.getString(R.styleable.myTextView_myLeftText);
        // These reads must stay above the recycle call, because the TypedArray can't be used once
        // it has been recycled.
        rightValue = ta.getString(R.styleable.myTextView_myRightText) == null ? "" : ta.getString(R.styleable.myTextView_myRightText);
        ta.recycle();//做完所有属性的处理后需要对其进行回收
    }

    /**
     * The texts are stored first, so the layout decision and later measures use them.
     */
    public void setText(String left, String right) {
        leftValue = left;
        rightValue = right;
        setSize();
        // The widths in setSize are measured from the strings themselves, not from the views'
        // contents, so it can run before the views are updated.
        leftText.setText(left);
        rightText.setText(right);
    }

    public void setRightTextBg(int resID) {
        // A resource id of 0 is never valid, so it is used to mean "remove the background".
        if (resID == 0) {
            rightText.setBackground(null);
        } else {
            rightText.setBackgroundResource(resID);
        }
    }

    private void setSize() {
        float leftLength = getTextViewLength(leftText, leftValue);
        float rightLength = getTextViewLength(rightText, rightValue);
        // Only horizontal spacing counts toward the fit. For example, with allWidth 300, left text
        // 200 px, right text 90 px and 20 px of margins and padding, the total is 310, which is
        // more than 300, so the left view gets weighted params. Before the first measure, allWidth
        // is 0, so any non-empty text takes this branch.
        if (leftLength + rightLength + leftMarginl + leftMarginr + leftPaddingl + leftPaddingr + rightMarginr + rightMarginl + rightPaddingl + rightPaddingr > allWidth) {
            // A width of 0 with weight 1 lets LinearLayout give the left view only the space left
            // over after its other children, instead of its full text width.
            LinearLayout.LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            ViewGroup.MarginLayoutParams old = (ViewGroup.MarginLayoutParams) leftText.getLayoutParams();
            // The top and bottom margins are copied from the old params because they were never
            // stored; replacing the params without them would reset those margins to 0.
            params.setMargins(leftMarginl, old.topMargin, leftMarginr, old.bottomMargin);
            leftText.setLayoutParams(params);
        }
        Log.e("宽度", "leftLength:" + leftLength + "  rightLength" + rightLength + "   allWidth:" + allWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        Log.e("specMode:", specMode+"  specSize:"+specSize);
        // EXACTLY and AT_MOST both use the spec size as the available width; UNSPECIFIED leaves
        // result at 0.
        if(specMode == MeasureSpec.EXACTLY){
            result=specSize;
        }else if(specMode == MeasureSpec.AT_MOST){
            result=specSize;
        }
        allWidth=result;
        // The layout params are adjusted for the new width before super.onMeasure measures the
        // children, so they take effect in this same pass.
        setText(leftValue, rightValue);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 =
        // 8.0, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose params lack margins are left untouched with no error. Otherwise
        // requestLayout is needed, because changing the params object in place does not trigger a
        // new layout.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    private float getTextViewLength(TextView textView, String text) {
        // The width is measured with the view's own Paint, so it reflects the text size set in the
        // constructor.
        return textView.getPaint().measureText(text);
    }
}
