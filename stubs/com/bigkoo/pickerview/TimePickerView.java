// Stand-in for PickerView (com.bigkoo.pickerview): a dialog with year / month / day (/ hour / minute) wheels;
// submit calls OnTimeSelectListener with the chosen date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /** Which wheels are shown. */
    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar rangeStart;
    private final Calendar rangeEnd;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.cancelColor, builder.submitColor);
        timeSelectListener = builder.timeSelectListener;
        rangeStart = builder.rangeStart;
        rangeEnd = builder.rangeEnd;

        Calendar now = Calendar.getInstance();
        if (now.before(rangeStart)) {
            now = (Calendar) rangeStart.clone();
        } else if (now.after(rangeEnd)) {
            now = (Calendar) rangeEnd.clone();
        }
        yearWheel = addWheel(rangeStart.get(Calendar.YEAR), rangeEnd.get(Calendar.YEAR), now.get(Calendar.YEAR));
        monthWheel = addWheel(1, 12, now.get(Calendar.MONTH) + 1);
        if (builder.type != Type.YEAR_MONTH) {
            dayWheel = addWheel(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
                    dayWheel.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            yearWheel.setOnValueChangedListener(dayRange);
            monthWheel.setOnValueChangedListener(dayRange);
        }
        if (builder.type == Type.ALL) {
            hourWheel = addWheel(0, 23, now.get(Calendar.HOUR_OF_DAY));
            minuteWheel = addWheel(0, 59, now.get(Calendar.MINUTE));
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1,
                dayWheel == null ? 1 : dayWheel.getValue(),
                hourWheel == null ? 0 : hourWheel.getValue(),
                minuteWheel == null ? 0 : minuteWheel.getValue());
        if (c.before(rangeStart)) {
            c = (Calendar) rangeStart.clone();
        } else if (c.after(rangeEnd)) {
            c = (Calendar) rangeEnd.clone();
        }
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.ALL;
        private int cancelColor = Color.BLUE;
        private int submitColor = Color.BLUE;
        private Calendar rangeStart = yearStart(1900);
        private Calendar rangeEnd = yearEnd(2100);

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Years from startYear to endYear, both included. */
        public Builder setRange(int startYear, int endYear) {
            rangeStart = yearStart(startYear);
            rangeEnd = yearEnd(endYear);
            return this;
        }

        /** Limits the choice to startDate .. endDate (both days included). */
        public Builder setRangDate(Date startDate, Date endDate) {
            Calendar day = Calendar.getInstance();
            day.setTime(startDate);
            rangeStart = Calendar.getInstance();
            rangeStart.clear();
            rangeStart.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            day.setTime(endDate);
            rangeEnd = Calendar.getInstance();
            rangeEnd.clear();
            rangeEnd.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            return this;
        }

        /**
         * The divider type is ignored in this stub, so the wheels keep the plain NumberPicker
         * look. In PickerView it chooses whether the divider lines span the whole wheel (FILL) or
         * only wrap the selected text (WRAP).
         */
        public Builder setDividerType(WheelView.DividerType dividerType) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }

        private static Calendar yearStart(int year) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, Calendar.JANUARY, 1);
            return c;
        }

        private static Calendar yearEnd(int year) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
            return c;
        }
    }
}
