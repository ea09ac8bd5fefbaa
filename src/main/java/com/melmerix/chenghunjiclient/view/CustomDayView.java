/*
 * Renders one cell of a com.ldf.calendar calendar: the date label, a today highlight, a selection
 * highlight and an optional marker icon. refreshContent runs three render steps against the
 * inherited day before handing back to the superclass. copy lets the library clone this renderer
 * with the same layout for other cells. Marker data comes from Utils.loadMarkData and is keyed by
 * the date's string form.
 */
package com.melmerix.chenghunjiclient.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

public class CustomDayView extends DayView {


    /**
     * Captured once at construction, so a view kept past midnight still treats the earlier day as
     * today.
     */
    private final CalendarDate today = new CalendarDate();

    private Context mContext;


    private TextView dateTv;
    private ImageView marker;
    private View selectedBackground;
    private View todayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        dateTv = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);

        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        // The label and today background are set before the selection styling, so a selected today
        // cell keeps the today label but takes the white selected text colour.
        renderToday(day.getDate());
        renderSelect(day.getState());
        renderMarker(day.getDate(), day.getState());




        super.refreshContent();
    }

    private void renderMarker(CalendarDate date, State state) {
        // Dates missing from the mark map get no marker. Dates present always show one, with the
        // selected image when the cell is selected.
        if (Utils.loadMarkData().containsKey(date.toString())) {
            if (state == State.SELECT) {
                marker.setVisibility(VISIBLE);
                marker.setImageResource(R.drawable.view_syllabus_mark_selected);
            } else {
                marker.setVisibility(VISIBLE);
                marker.setImageResource(R.drawable.view_syllabus_mark_background);
                // A value of "1" enables the marker and anything else disables it, so the drawable
                // can show its enabled or disabled look. The selected branch leaves the enabled
                // state as it was.
                if (Utils.loadMarkData().get(date.toString()).equals("1") ) {

                    marker.setEnabled(true);
                } else {

                    marker.setEnabled(false);
                }
            }

        } else {
            marker.setVisibility(GONE);
        }
    }

    private void renderSelect(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text_light));
        } else {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text));
        }
    }

    private void renderToday(CalendarDate date) {
        // A null date leaves the previous text and today background untouched.
        if (date != null) {
            if (date.equals(today)) {
                // Shows the single character 今 in place of the day number.
                dateTv.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateTv.setText(date.day + "");
                todayBackground.setVisibility(GONE);
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        // Uses the inherited context and layoutResource, so the copy gets the same layout with
        // fresh view state.
        return new CustomDayView(context, layoutResource);
    }
}
