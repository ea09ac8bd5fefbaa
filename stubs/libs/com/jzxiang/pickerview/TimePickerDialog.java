// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview): a support DialogFragment holding Android's
// DatePicker limited to [min, max]; the confirm button calls OnDateSetListener.onDateSet with the chosen
// day (at the current time of day) in milliseconds. The buttons take the theme colour. The unit labels and
// wheel colours belong to the library's own wheels, which Android's DatePicker does not have, so they are ignored.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setMinDate(builder.minMillseconds);
        picker.setMaxDate(builder.maxMillseconds);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(builder.title)
                .setView(picker)
                .setNegativeButton(builder.cancel, null)
                .setPositiveButton(builder.sure, (d, which) -> {
                    Calendar date = Calendar.getInstance();
                    date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    builder.callBack.onDateSet(this, date.getTimeInMillis());
                })
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.themeColor);
        });
        return dialog;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel = "取消";
        private String sure = "确定";
        private String title = "";
        private long minMillseconds;
        private long maxMillseconds;
        private int themeColor = 0xFF333333;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /**
         * The type is ignored here, while the library's builder uses it to choose which wheels to
         * show; this stub always shows a year, month and day picker.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
