// Stand-in for ldf calendar (com.ldf.calendar): the month view: six weeks (Sunday first) of day cells, each a
// copy() of the day renderer, for the month of the seed date (today at first). A tap selects that day; a day of
// the month before or after also moves the view to its month.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends LinearLayout {

    private final OnSelectDateListener listener;
    private IDayRenderer renderer;
    private CalendarDate seed = new CalendarDate();
    private CalendarDate selected = new CalendarDate();

    public Calendar(Context context, OnSelectDateListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.listener = listener;
    }

    public void setDayRenderer(IDayRenderer renderer) {
        this.renderer = renderer;
        showDate(seed);
    }

    public CalendarDate getSeedDate() {
        return seed;
    }

    /** Shows the month of date again, e.g. after the mark data changed. */
    public void showDate(CalendarDate date) {
        seed = date;
        removeAllViews();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(date.year, date.month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final CalendarDate cellDate = new CalendarDate(day.get(java.util.Calendar.YEAR),
                        day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
                final int offset = Integer.signum((cellDate.year - date.year) * 12 + cellDate.month - date.month);
                State state = offset < 0 ? State.PAST_MONTH : offset > 0 ? State.NEXT_MONTH
                        : cellDate.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
                IDayRenderer cell = renderer.copy();
                cell.setDay(new Day(state, cellDate));
                ((View) cell).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = cellDate;
                        showDate(offset == 0 ? seed : cellDate);
                        if (offset != 0) {
                            listener.onSelectOtherMonth(offset);
                        }
                        listener.onSelectDate(cellDate);
                    }
                });
                row.addView((View) cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            addView(row);
        }
    }
}
