/*
 * Binds an EditParkLockActivity to its layout. bind looks up each view by id in the source, stores
 * it in the matching activity field and hooks clicks to the activity's handlers, and unbind clears
 * those fields again. Each lookup is required, so a layout missing any of these ids fails at bind
 * time with the quoted description instead of leaving a null field. Every click goes through a
 * DebouncingOnClickListener, which ignores further clicks until its posted re-enable runs on the
 * main thread.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class EditParkLockActivity$$ViewBinder<T extends com.demo.kuting.activity.EditParkLockActivity> implements ButterKnife.ViewBinder<T> {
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
    // The confirm title, the down button and the up button each get both a field and a click
    // handler, and castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRight' and method 'OnEditParkClick'");
    target.mRight = finder.castView(view, R.id.right_title, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnEditParkClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down_park, "field 'mDown' and method 'OnDownClick'");
    target.mDown = finder.castView(view, R.id.down_park, "field 'mDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnDownClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_park, "field 'mUp' and method 'OnUpClick'");
    target.mUp = finder.castView(view, R.id.up_park, "field 'mUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnUpClick(p0);
      }
    });
    // The QR trigger is wired for clicks only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.input_qr, "method 'onQRClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onQRClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled here, and the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mParkName = null;
    target.mParId = null;
    target.mParkAddress = null;
    target.mParkNumber = null;
    target.mRight = null;
    target.mDown = null;
    target.mUp = null;
  }
}
