// Stand-in for ldf calendar (com.ldf.calendar): what a month view reports: the day tapped, and, when that day
// belongs to the month before or after, the offset (-1 or 1) of the month it moved to.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
