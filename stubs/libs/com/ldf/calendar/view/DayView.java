// Stand-in for ldf calendar (com.ldf.calendar): a day cell view that inflates the given layout into itself;
// a month view adds one copy() per day and hands it its Day with setDay, which redraws it (refreshContent).
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends FrameLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
        refreshContent();
    }

    @Override
    public void refreshContent() {
        requestLayout();
    }
}
