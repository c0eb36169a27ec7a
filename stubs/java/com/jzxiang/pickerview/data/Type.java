// Stand-in for TimePickerDialog (com.jzxiang.pickerview) data.Type: only the members the app calls.
package com.jzxiang.pickerview.data;

/**
 * What the picker asks for: date and time, or the date only.
 */
public enum Type {
    ALL,
    YEAR_MONTH_DAY
}
