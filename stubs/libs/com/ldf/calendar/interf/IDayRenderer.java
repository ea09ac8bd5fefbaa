// Stand-in for ldf calendar (com.ldf.calendar): a day cell a month view fills with a Day and copies for each day.
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
