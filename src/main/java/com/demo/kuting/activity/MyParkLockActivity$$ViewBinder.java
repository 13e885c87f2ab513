/*
 * Binds MyParkLockActivity's recycler view and right-title view to their fields. Clicks on the
 * right title go to onAddParkClick and clicks on the error panel go to OnNetClick, each through a
 * debouncing listener. unbind clears only the two fields, since the error panel has none.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class MyParkLockActivity$$ViewBinder<T extends MyParkLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRight' and method 'onAddParkClick'");
    target.mRight = finder.castView(view, R.id.right_title, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddParkClick(p0);
      }
    });
    // The error panel is looked up only to attach its click listener, so nothing is stored on
    // target.
    view = finder.findRequiredView(source, R.id.error_net_rel, "method 'OnNetClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNetClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mRight = null;
  }
}
