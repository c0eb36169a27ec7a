// Stand-in for TimePickerDialog (com.jzxiang.pickerview) TimePickerDialog and its Builder: only the members the app calls.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog with the platform DatePicker (and a 24-hour TimePicker for Type.ALL), limited to the
 * builder's min and max, opening at its current time. "Sure" passes the picked time (seconds
 * zeroed; for YEAR_MONTH_DAY the opening time of day is kept) to the callback, then dismisses.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder config;

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(config.limit(config.currentMillseconds));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        if (config.minMillseconds > 0) {
            datePicker.setMinDate(config.minMillseconds);
        }
        if (config.maxMillseconds > 0) {
            datePicker.setMaxDate(config.maxMillseconds);
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        layout.addView(datePicker);
        // Only Type.ALL adds a time picker and every type shows the date picker, so types such as
        // HOURS_MINS still ask for a date and keep the opening time of day, unlike the library,
        // which shows only the wheels of the chosen type.
        final TimePicker timePicker = config.type == Type.ALL ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        TextView title = new TextView(context);
        title.setText(config.titleString);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(config.themeColor);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        // A centred AlertDialog with platform pickers stands in for the library's bottom wheel
        // panel; the cancel button only closes it with no callback, as in the library.
        return new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(scrollView)
                .setNegativeButton(config.cancelString, null)
                .setPositiveButton(config.sureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (config.callback != null) {
                            config.callback.onDateSet(TimePickerDialog.this, config.limit(calendar.getTimeInMillis()));
                        }
                        dismiss();
                    }
                })
                .create();
    }

    /**
     * Collects the dialog's settings. The platform pickers have no wheels and no unit texts, so
     * the unit texts, cyclic flag and wheel colours/size are kept without changing the look.
     */
    public static class Builder {

        private OnDateSetListener callback;
        private String cancelString = "";
        private String sureString = "";
        private String titleString = "";
        private String yearText, monthText, dayText, hourText, minuteText;
        private boolean cyclic = true;
        /** 0 means no limit. */
        private long minMillseconds, maxMillseconds;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = Color.rgb(0xe6, 0x00, 0x12);
        private Type type = Type.ALL;
        private int wheelItemTextNormalColor, wheelItemTextSelectorColor, wheelItemTextSize;

        public Builder setCallBack(OnDateSetListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.titleString = title;
            return this;
        }

        public Builder setYearText(String year) {
            this.yearText = year;
            return this;
        }

        public Builder setMonthText(String month) {
            this.monthText = month;
            return this;
        }

        public Builder setDayText(String day) {
            this.dayText = day;
            return this;
        }

        public Builder setHourText(String hour) {
            this.hourText = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            this.minuteText = minute;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            this.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }

        /** millis moved into [min, max]. */
        long limit(long millis) {
            if (minMillseconds > 0 && millis < minMillseconds) {
                millis = minMillseconds;
            }
            if (maxMillseconds > 0 && millis > maxMillseconds) {
                millis = maxMillseconds;
            }
            return millis;
        }
    }
}
