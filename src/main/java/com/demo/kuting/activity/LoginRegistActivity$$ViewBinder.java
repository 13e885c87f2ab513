/*
 * Binds the phone entry field and the continue button, and sends clicks on the button to
 * onGoOnClick through a debouncing listener. unbind clears both fields.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class LoginRegistActivity$$ViewBinder<T extends com.demo.kuting.activity.LoginRegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    // The same view is stored as mButton and receives the click handler.
    view = finder.findRequiredView(source, R.id.go_on, "field 'mButton' and method 'onGoOnClick'");
    target.mButton = finder.castView(view, R.id.go_on, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditPhone = null;
    target.mButton = null;
  }
}
