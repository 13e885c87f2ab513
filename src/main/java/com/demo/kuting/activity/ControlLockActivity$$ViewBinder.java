/*
 * Connects the lock-control screen's fields and click handlers to its inflated views. bind looks
 * up the four views by id, casts them into the target's fields, and routes clicks on the raise and
 * lower panels to OnUpClick and OnDownClick. unbind clears the same four fields.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class ControlLockActivity$$ViewBinder<T extends ControlLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.park_lock_state_value, "field 'mState'");
    target.mState = finder.castView(view, R.id.park_lock_state_value, "field 'mState'");
    view = finder.findRequiredView(source, R.id.park_lock_power_value, "field 'mPower'");
    target.mPower = finder.castView(view, R.id.park_lock_power_value, "field 'mPower'");
    view = finder.findRequiredView(source, R.id.up_rel, "field 'mUpRel' and method 'OnUpClick'");
    target.mUpRel = finder.castView(view, R.id.up_rel, "field 'mUpRel'");
    // The debouncing listener collapses rapid repeat taps, so one tap sends at most one raise
    // command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnUpClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down_rel, "field 'mDownRel' and method 'OnDownClick'");
    target.mDownRel = finder.castView(view, R.id.down_rel, "field 'mDownRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnDownClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mState = null;
    target.mPower = null;
    target.mUpRel = null;
    target.mDownRel = null;
  }
}
