/*
 * Binds the seven text views of OrderInfoActivity's order detail screen to their fields. For each
 * id, bind finds the required view inside source and casts it into the matching field. unbind
 * nulls all seven, so bind has to run before onCreate writes any of the values.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.kuting.R;

public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The third argument names the field in the error message findRequiredView and castView give
    // when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.order_info_name_value, "field 'mName'");
    target.mName = finder.castView(view, R.id.order_info_name_value, "field 'mName'");
    view = finder.findRequiredView(source, R.id.order_info_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.order_info_number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.order_info_location_value, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.order_info_location_value, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.order_info_car_price_value, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.order_info_car_price_value, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.order_info_start_time_value, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.order_info_start_time_value, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.order_info_end_time_value, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.order_info_end_time_value, "field 'mEndTime'");
  }

  /**
   * Clears exactly the fields set in bind, releasing the views.
   */
  @Override public void unbind(T target) {
    target.mMoney = null;
    target.mName = null;
    target.mNumber = null;
    target.mLocation = null;
    target.mPrice = null;
    target.mStartTime = null;
    target.mEndTime = null;
  }
}
