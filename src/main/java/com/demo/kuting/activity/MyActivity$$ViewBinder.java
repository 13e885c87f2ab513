/*
 * Wires MyActivity's views to its fields once the layout exists. bind finds each required view by
 * id inside source and casts it into the matching field. It also hooks the head and sex views to
 * onHeadClick and onSexClick through debouncing listeners. unbind nulls the same four fields, so
 * bind must run before any of them is read.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'mHeadVIew' and method 'onHeadClick'");
    target.mHeadVIew = finder.castView(view, R.id.head, "field 'mHeadVIew'");
    // The listener calls back into target, which is why target is final and captured here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right_title, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex' and method 'onSexClick'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadVIew = null;
    target.nickname = null;
    target.mRight = null;
    target.mSex = null;
  }
}
