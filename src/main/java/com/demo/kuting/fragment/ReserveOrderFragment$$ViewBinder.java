/*
 * Binds the fragment's four views from the inflated layout into its fields and routes a debounced
 * click on the network-error panel to OnNetClick; unbind clears the same fields.
 */
package com.demo.kuting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class ReserveOrderFragment$$ViewBinder<T extends ReserveOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without one of these views breaks at bind time rather than later with a null field.
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'listview'");
    target.listview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.error_data_rel, "field 'mErrorDataRel'");
    target.mErrorDataRel = (RelativeLayout) finder.castView(view, R.id.error_data_rel, "field 'mErrorDataRel'");
    view = (View) finder.findRequiredView(source, R.id.error_net_rel, "field 'mErrorNetRel' and method 'OnNetClick'");
    target.mErrorNetRel = (RelativeLayout) finder.castView(view, R.id.error_net_rel, "field 'mErrorNetRel'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on the error panel
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNetClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views that no longer belong to a live
    // layout.
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorDataRel = null;
    target.mErrorNetRel = null;
  }
}
