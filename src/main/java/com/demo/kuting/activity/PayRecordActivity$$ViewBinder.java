/*
 * Binds the transaction list screen's views to PayRecordActivity. The list, the no-data panel and
 * the network-error panel are stored on the target. The network-error panel also gets a debouncing
 * click listener that calls OnNetClick. unbind nulls those three fields.
 */
package com.demo.kuting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class PayRecordActivity$$ViewBinder<T extends PayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_data_rel, "field 'mErrorDataRel'");
    target.mErrorDataRel = finder.castView(view, R.id.error_data_rel, "field 'mErrorDataRel'");
    view = finder.findRequiredView(source, R.id.error_net_rel, "field 'mErrorNetRel' and method 'OnNetClick'");
    target.mErrorNetRel = finder.castView(view, R.id.error_net_rel, "field 'mErrorNetRel'");
    // The panel itself is the click target, so tapping the network-error view acts as the retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNetClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mErrorDataRel = null;
    target.mErrorNetRel = null;
  }
}
