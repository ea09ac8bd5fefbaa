// Stand-in for ldf calendar (com.ldf.calendar): the marked dates shared by the day cells, keyed by
// CalendarDate.toString() ("2018-5-20"); the calendar's user fills them with setMarkData.
package com.ldf.calendar;

import java.util.HashMap;

public class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data;
    }
}
