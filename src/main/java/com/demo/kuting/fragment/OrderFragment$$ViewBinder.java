/*
 * Connects OrderFragment's annotated fields to views in an inflated layout. bind looks up four
 * views by id, casts each into its field, and attaches a debounced click handler to the
 * network-error view that forwards to OnNetClick. unbind clears the same four fields.
 */
package com.demo.kuting.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class OrderFragment$$ViewBinder<T extends com.demo.kuting.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each of these views must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'listview'");
    target.listview = finder.castView(view, R.id.recycleview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.error_data_rel, "field 'mErrorDataRel'");
    target.mErrorDataRel = finder.castView(view, R.id.error_data_rel, "field 'mErrorDataRel'");
    view = finder.findRequiredView(source, R.id.error_net_rel, "field 'mErrorNetRel' and method 'OnNetClick'");
    target.mErrorNetRel = finder.castView(view, R.id.error_net_rel, "field 'mErrorNetRel'");
    // Debouncing drops repeat clicks that arrive before the first is handled, so a quick double
    // tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnNetClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorDataRel = null;
    target.mErrorNetRel = null;
  }
}
