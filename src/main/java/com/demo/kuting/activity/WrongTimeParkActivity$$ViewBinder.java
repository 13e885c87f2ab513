/*
 * Attaches WrongTimeParkActivity's list and its two error panels to their fields and routes clicks
 * on the net_error view to OnNetErrorClick. The activity binds right after super.onCreate, so its
 * layout must contain all four ids by then; unbind nulls the three fields and leaves the click
 * listener in place.
 */
package com.demo.kuting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class WrongTimeParkActivity$$ViewBinder<T extends WrongTimeParkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_net_rel, "field 'mNetErrorRel'");
    target.mNetErrorRel = finder.castView(view, R.id.error_net_rel, "field 'mNetErrorRel'");
    view = finder.findRequiredView(source, R.id.error_data_rel, "field 'mDataErrorRel'");
    target.mDataErrorRel = finder.castView(view, R.id.error_data_rel, "field 'mDataErrorRel'");
    // net_error is bound only for its click, with no field, so the retry handler reaches the
    // activity without it keeping a reference to this view.
    view = finder.findRequiredView(source, R.id.net_error, "method 'OnNetErrorClick'");
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not start
    // two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnNetErrorClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mNetErrorRel = null;
    target.mDataErrorRel = null;
  }
}
