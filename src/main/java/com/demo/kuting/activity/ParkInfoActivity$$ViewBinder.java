/*
 * Wires ParkInfoActivity's layout views into its fields and routes taps on the go view to
 * OnGoClick, then clears those fields on unbind. bind looks up each id in the source, casts the
 * view to the field's type and assigns it; unbind undoes only the field assignments.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;
import com.demo.kuting.view.banner.ArticleCycleView;

public class ParkInfoActivity$$ViewBinder<T extends ParkInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every id here must exist in the layout; castView then checks that the view
    // matches the declared field type.
    view = finder.findRequiredView(source, R.id.indicator_default_circle2, "field 'indicator_default_circle2'");
    target.indicator_default_circle2 = finder.castView(view, R.id.indicator_default_circle2, "field 'indicator_default_circle2'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.address_info, "field 'mAddressInfo'");
    target.mAddressInfo = finder.castView(view, R.id.address_info, "field 'mAddressInfo'");
    view = finder.findRequiredView(source, R.id.park_map_car_value, "field 'mCarNumber'");
    target.mCarNumber = finder.castView(view, R.id.park_map_car_value, "field 'mCarNumber'");
    view = finder.findRequiredView(source, R.id.park_map_distance_value, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.park_map_distance_value, "field 'mDistance'");
    // mName is filled from the control_park_lock view, paired exactly as the activity declares it.
    view = finder.findRequiredView(source, R.id.control_park_lock, "field 'mName'");
    target.mName = finder.castView(view, R.id.control_park_lock, "field 'mName'");
    view = finder.findRequiredView(source, R.id.default_icon, "field 'mDefaultIcon'");
    target.mDefaultIcon = finder.castView(view, R.id.default_icon, "field 'mDefaultIcon'");
    view = finder.findRequiredView(source, R.id.park_info_type_value, "field 'mType'");
    target.mType = finder.castView(view, R.id.park_info_type_value, "field 'mType'");
    // The go view is looked up only for its listener and is not stored; the debouncing listener
    // ignores taps that follow too quickly, so a burst of taps reaches OnGoClick once.
    view = finder.findRequiredView(source, R.id.go, "method 'OnGoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnGoClick(p0);
      }
    });
  }

  /**
   * Only the eight bound fields are nulled; the click listener set on the go view stays attached
   * to that view.
   */
  @Override public void unbind(T target) {
    target.indicator_default_circle2 = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mCarNumber = null;
    target.mDistance = null;
    target.mName = null;
    target.mDefaultIcon = null;
    target.mType = null;
  }
}
