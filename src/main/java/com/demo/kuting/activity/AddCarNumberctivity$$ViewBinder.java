/*
 * Wires the plate-entry screen's views to its fields and click handlers. bind looks up the toggle
 * label, the row of plate cells and the add button in source, and stores the first two in the
 * target. It routes debounced clicks on the toggle and the add button to the target's handlers.
 * unbind clears the two stored fields.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class AddCarNumberctivity$$ViewBinder<T extends com.demo.kuting.activity.AddCarNumberctivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_new_power_car, "field 'mDriverNewPower' and method 'onDriverNewPowerClick'");
    target.mDriverNewPower = finder.castView(view, R.id.driver_new_power_car, "field 'mDriverNewPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverNewPowerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_lin, "field 'mNumberLin'");
    target.mNumberLin = finder.castView(view, R.id.number_lin, "field 'mNumberLin'");
    // The add button only gets a listener and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.add_car_number, "method 'OnAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAddClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDriverNewPower = null;
    target.mNumberLin = null;
  }
}
