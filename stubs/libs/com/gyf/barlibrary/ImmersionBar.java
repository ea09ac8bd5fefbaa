// Stand-in for gyf ImmersionBar (com.gyf.barlibrary): lays the activity out under a status bar of the
// given colour and sizes the activity's top view to the status bar height, so the page starts below it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private int viewId;
    private int color = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The view (usually {@code top_view}) that takes the status bar's height and colour. */
    public ImmersionBar statusBarView(int viewId) {
        this.viewId = viewId;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /** Where dark status bar icons are not available (before Android 6), the colour is darkened by alpha. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        darkAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        int barColor = color;
        if (darkFont && Build.VERSION.SDK_INT < 23) {
            barColor = Color.rgb((int) (Color.red(color) * (1 - darkAlpha)), (int) (Color.green(color) * (1 - darkAlpha)),
                    (int) (Color.blue(color) * (1 - darkAlpha)));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkFont && Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(barColor);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Unlike the library, where statusBarView is optional, this stub needs it called before
        // init: with no view id set, findViewById gives null and sizing the view fails.
        View view = activity.findViewById(viewId);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
        view.setBackgroundColor(barColor);
    }

    /** Nothing to release: this stand-in keeps no state between calls. */
    public void destroy() {
    }
}
