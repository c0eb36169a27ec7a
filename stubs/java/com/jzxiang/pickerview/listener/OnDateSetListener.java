// Stand-in for TimePickerDialog (com.jzxiang.pickerview) listener.OnDateSetListener: only the members the app calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Told the picked time (epoch milliseconds) when "sure" is tapped.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
