// Stand-in for the WeekCalendar library's WeekCalendar view (com.loonggg weekcalendar, a modified
// copy not on Maven Central). A multi-select day picker for the current month, built in code:
// a month title, a week-day row and one row per week. Days before today and the marked days
// (setHasChecklist: days the server already holds for this car) cannot be picked; a tap on any
// other day toggles it. Each day cell carries the tag "year-month-day" (month 1-based, no zero
// pad), so findViewWithTag("2024-5-17") finds it.
package com.loonggg.weekcalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loonggg.weekcalendar.entity.CalendarData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WeekCalendar extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#222222");
    private static final int COLOR_PAST = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#1B88FF");
    private static final int COLOR_MARKED = Color.parseColor("#FFE0B2");

    private final ArrayList<CalendarData> mSelected = new ArrayList<CalendarData>();
    private final ArrayList<CalendarData> mMarked = new ArrayList<CalendarData>();
    private final List<TextView> mDayViews = new ArrayList<TextView>();
    private int mYear;
    private int mMonth;
    private int mToday;

    public WeekCalendar(Context context) {
        super(context);
        init();
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        mToday = now.get(Calendar.DAY_OF_MONTH);

        TextView title = new TextView(getContext());
        title.setText(mYear + "年" + mMonth + "月");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));

        LinearLayout weekRow = newRow();
        for (String name : WEEK_DAYS) {
            TextView tv = newCell();
            tv.setText(name);
            tv.setTextColor(COLOR_PAST);
            weekRow.addView(tv, cellParams());
        }

        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            TextView tv = newCell();
            if (cell >= offset) {
                final int day = cell - offset + 1;
                tv.setText(String.valueOf(day));
                tv.setTag(mYear + "-" + mMonth + "-" + day);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(day);
                    }
                });
                mDayViews.add(tv);
            }
            row.addView(tv, cellParams());
        }
        // Pads the last week so its cells keep the same width as the others.
        while (row != null && row.getChildCount() < 7) {
            row.addView(newCell(), cellParams());
        }
        refresh();
    }

    /** The picked days in date order, as a new list. */
    public ArrayList<CalendarData> getSelectDates() {
        ArrayList<CalendarData> result = new ArrayList<CalendarData>(mSelected);
        Collections.sort(result, new Comparator<CalendarData>() {
            @Override
            public int compare(CalendarData a, CalendarData b) {
                return key(a) - key(b);
            }
        });
        return result;
    }

    /** true picks every day that can be picked; false clears the picks. */
    public void setCheckAll(boolean checkAll) {
        mSelected.clear();
        if (checkAll) {
            for (int day = 1; day <= mDayViews.size(); day++) {
                if (isPickable(day)) {
                    mSelected.add(new CalendarData(mYear, mMonth, day));
                }
            }
        }
        refresh();
    }

    /** Marks these days as already held; they cannot be picked and are dropped from the picks. */
    public void setHasChecklist(ArrayList<CalendarData> list) {
        mMarked.clear();
        if (list != null) {
            mMarked.addAll(list);
        }
        for (int i = mSelected.size() - 1; i >= 0; i--) {
            if (indexOf(mMarked, mSelected.get(i)) >= 0) {
                mSelected.remove(i);
            }
        }
        refresh();
    }

    private void toggle(int day) {
        if (!isPickable(day)) {
            return;
        }
        CalendarData data = new CalendarData(mYear, mMonth, day);
        int index = indexOf(mSelected, data);
        if (index >= 0) {
            mSelected.remove(index);
        } else {
            mSelected.add(data);
        }
        refresh();
    }

    private boolean isPickable(int day) {
        return day >= mToday && indexOf(mMarked, new CalendarData(mYear, mMonth, day)) < 0;
    }

    private void refresh() {
        for (int i = 0; i < mDayViews.size(); i++) {
            int day = i + 1;
            TextView tv = mDayViews.get(i);
            CalendarData data = new CalendarData(mYear, mMonth, day);
            GradientDrawable bg = null;
            if (indexOf(mMarked, data) >= 0) {
                bg = circle(COLOR_MARKED);
                tv.setTextColor(COLOR_TEXT);
            } else if (indexOf(mSelected, data) >= 0) {
                bg = circle(COLOR_SELECTED);
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setTextColor(day < mToday ? COLOR_PAST : COLOR_TEXT);
            }
            tv.setBackground(bg);
            tv.setSelected(indexOf(mSelected, data) >= 0);
            tv.setEnabled(isPickable(day));
        }
    }

    private static int key(CalendarData d) {
        return d.year * 10000 + d.month * 100 + d.day;
    }

    private static int indexOf(List<CalendarData> list, CalendarData data) {
        for (int i = 0; i < list.size(); i++) {
            if (key(list.get(i)) == key(data)) {
                return i;
            }
        }
        return -1;
    }

    private GradientDrawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private LayoutParams cellParams() {
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        int m = dp(2);
        lp.setMargins(m, m, m, m);
        return lp;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
