// Stand-in for FlycoDialog (com.flyco.dialog): a confirm dialog with an optional title, a message and one
// or two buttons; each button runs its OnBtnClickL, or closes the dialog when it has none.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class MaterialDialog extends BaseDialog<MaterialDialog> {

    private boolean titleShow = true;
    private int btnNum = 2;
    private String content = "";
    private String[] btnTexts = {"取消", "确定"};
    private OnBtnClickL[] listeners = {};
    private TextView title;

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    public MaterialDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public MaterialDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public View onCreateView() {
        int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        title = new TextView(mContext);
        // This stub always shows this fixed title, while FlycoDialog's alert dialogs also offer a
        // title(String) setter to change it.
        title.setText("提示");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        TextView message = new TextView(mContext);
        message.setText(content);
        message.setTextSize(16);
        message.setPadding(0, pad / 2, 0, pad);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < btnNum; i++) {
            final OnBtnClickL listener = i < listeners.length ? listeners[i] : null;
            TextView button = new TextView(mContext);
            button.setText(i < btnTexts.length ? btnTexts[i] : "");
            button.setTextSize(16);
            button.setPadding(pad, pad / 2, 0, pad / 2);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button);
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        title.setVisibility(titleShow ? View.VISIBLE : View.GONE);
    }
}
