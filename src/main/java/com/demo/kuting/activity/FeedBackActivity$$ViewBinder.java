/*
 * Binds FeedBackActivity. The edit view is looked up as a required view into mEdit, and the submit
 * view gets a debounced click that calls OnSubmitClick. unbind clears only mEdit, because submit
 * has no field.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class FeedBackActivity$$ViewBinder<T extends com.demo.kuting.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.submit, "method 'OnSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnSubmitClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEdit = null;
  }
}
