/*
 * Connects SureActivity to its layout. bind looks up the list and the four text views by id and
 * stores them in the activity's fields, failing with the quoted description when an id is missing.
 * Clicks on sure_order go to OnSureClick through a debounced listener, and unbind clears the five
 * fields only.
 */
package com.demo.kuting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class SureActivity$$ViewBinder<T extends com.demo.kuting.activity.SureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.car_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.car_number, "field 'mNumber'");
    // sure_order has no field, so this lookup only serves to attach the click handler.
    view = finder.findRequiredView(source, R.id.sure_order, "method 'OnSureClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSureClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mPrice = null;
    target.mName = null;
    target.mAddress = null;
    target.mNumber = null;
  }
}
