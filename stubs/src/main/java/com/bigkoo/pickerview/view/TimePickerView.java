// Stand-in for Android-PickerView (com.bigkoo.pickerview): year / month / day / hour / minute / second wheels
// (those setType shows), kept inside the builder's date range; confirm hands the date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : year(1900, false);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : year(2100, true);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                setDate(read());
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(read().getTime());
                }
            });
        }
        wheels[0].setAdapter(new NumericAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        // The month, hour, minute and second wheels always show their full spans, unlike the
        // library, which trims them at the start and end of the range. Here a position outside the
        // range is only pulled back by read() and setDate().
        wheels[1].setAdapter(new NumericAdapter(1, 12));
        wheels[3].setAdapter(new NumericAdapter(0, 23));
        wheels[4].setAdapter(new NumericAdapter(0, 59));
        wheels[5].setAdapter(new NumericAdapter(0, 59));
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar year(int year, boolean last) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, last ? 11 : 0, last ? 31 : 1, last ? 23 : 0, last ? 59 : 0, last ? 59 : 0);
        return c;
    }

    /** Sets the wheels to date, brought inside the range. Does not call any listener. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        wheels[2].setAdapter(new NumericAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        for (int i = 1; i < 6; i++) {
            int value = c.get(FIELDS[i]);
            wheels[i].setCurrentItem(i == 2 ? value - 1 : value);
        }
    }

    /** The wheels' date; a day past the month's end becomes its last day. */
    private Calendar read() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, start.get(Calendar.YEAR) + wheels[0].getCurrentItem());
        c.set(Calendar.MONTH, wheels[1].getCurrentItem());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            c.set(FIELDS[i], wheels[i].getCurrentItem());
        }
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        return c;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = read().getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }

    /** Whole numbers from min to max. */
    private static class NumericAdapter implements WheelAdapter<Integer> {
        private final int min, max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
