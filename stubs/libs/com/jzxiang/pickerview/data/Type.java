// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview): what the picker asks for; only dates are used.
package com.jzxiang.pickerview.data;

public enum Type {
    /**
     * The library's Type has more values; this stub has only YEAR_MONTH_DAY.
     */
    YEAR_MONTH_DAY
}
