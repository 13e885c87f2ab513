/*
 * Connects the booking screen's fields and handlers to its views. bind fills the calendar, name,
 * address and plate fields by id, routes taps on the plate to onCarNumberClick and on the confirm
 * view to onSureClick, and forwards the select-all toggle's checked state to onCheckChang. unbind
 * clears only the four fields.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;
import com.loonggg.weekcalendar.view.WeekCalendar;

public class DateActivity$$ViewBinder<T extends DateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.week_calendar, "field 'mWk'");
    target.mWk = finder.castView(view, R.id.week_calendar, "field 'mWk'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.car_number, "field 'mCarNumber' and method 'onCarNumberClick'");
    target.mCarNumber = finder.castView(view, R.id.car_number, "field 'mCarNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCarNumberClick(p0);
      }
    });
    // The select-all view is looked up only to attach a listener; it is cast to CompoundButton and
    // no field keeps it.
    view = finder.findRequiredView(source, R.id.sale_date, "method 'onCheckChang'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Only the new checked state is passed on; the button itself is dropped.
            target.onCheckChang(p1);
          }
        });
    view = finder.findRequiredView(source, R.id.sure_date, "method 'onSureClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  /**
   * Listeners attached in bind are left on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mWk = null;
    target.mName = null;
    target.mAddress = null;
    target.mCarNumber = null;
  }
}
