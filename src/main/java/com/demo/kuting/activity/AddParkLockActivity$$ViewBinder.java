/*
 * Connects the add-parking-lock form to its activity. bind finds the five input fields, the
 * title-bar action, the two direction buttons and the scan entry in source. It casts and stores
 * all but the scan entry in the target. It attaches debounced click listeners to the title-bar
 * action, the two buttons and the scan entry, which call the matching target methods. unbind nulls
 * each stored field, so the activity no longer holds those views.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class AddParkLockActivity$$ViewBinder<T extends com.demo.kuting.activity.AddParkLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_my_park_name, "field 'mParkName'");
    target.mParkName = finder.castView(view, R.id.input_my_park_name, "field 'mParkName'");
    view = finder.findRequiredView(source, R.id.input_my_park_id, "field 'mParId'");
    target.mParId = finder.castView(view, R.id.input_my_park_id, "field 'mParId'");
    view = finder.findRequiredView(source, R.id.input_my_park_address, "field 'mParkAddress'");
    target.mParkAddress = finder.castView(view, R.id.input_my_park_address, "field 'mParkAddress'");
    view = finder.findRequiredView(source, R.id.input_my_park_number, "field 'mParkNumber'");
    target.mParkNumber = finder.castView(view, R.id.input_my_park_number, "field 'mParkNumber'");
    view = finder.findRequiredView(source, R.id.input_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.input_name, "field 'mName'");
    // This view is both stored as mRight and given a listener, so its description names a field
    // and a method.
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRight' and method 'OnAddParkClick'");
    target.mRight = finder.castView(view, R.id.right_title, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAddParkClick(p0);
      }
    });
    // mDown and mUp are stored because the activity toggles their enabled state against each
    // other.
    view = finder.findRequiredView(source, R.id.down_park, "field 'mDown' and method 'OnDownClick'");
    target.mDown = finder.castView(view, R.id.down_park, "field 'mDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDownClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_park, "field 'mUp' and method 'OnUpClick'");
    target.mUp = finder.castView(view, R.id.up_park, "field 'mUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUpClick(p0);
      }
    });
    // The scan entry is bound only for its click, so it has no field and unbind does not clear it.
    view = finder.findRequiredView(source, R.id.input_qr, "method 'onQRClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mParkName = null;
    target.mParId = null;
    target.mParkAddress = null;
    target.mParkNumber = null;
    target.mName = null;
    target.mRight = null;
    target.mDown = null;
    target.mUp = null;
  }
}
