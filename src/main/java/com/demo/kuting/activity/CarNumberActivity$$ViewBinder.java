/*
 * Binds the plate-list screen's views to CarNumberActivity. The list, the add button, and the
 * empty-data and network-error panels are looked up in source and stored. The add button and the
 * network-error panel get debounced listeners that call onAddCarClick and OnNetClick. unbind
 * clears the four stored fields.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class CarNumberActivity$$ViewBinder<T extends com.demo.kuting.activity.CarNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.add_car_number, "field 'mAddCar' and method 'onAddCarClick'");
    target.mAddCar = finder.castView(view, R.id.add_car_number, "field 'mAddCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCarClick(p0);
      }
    });
    // The empty-data panel is only stored; the activity toggles its visibility, but it takes no
    // clicks.
    view = finder.findRequiredView(source, R.id.error_data_rel, "field 'mErrorDataRel'");
    target.mErrorDataRel = finder.castView(view, R.id.error_data_rel, "field 'mErrorDataRel'");
    // The network-error panel doubles as a retry button.
    view = finder.findRequiredView(source, R.id.error_net_rel, "field 'mErrorNetRel' and method 'OnNetClick'");
    target.mErrorNetRel = finder.castView(view, R.id.error_net_rel, "field 'mErrorNetRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNetClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mAddCar = null;
    target.mErrorDataRel = null;
    target.mErrorNetRel = null;
  }
}
