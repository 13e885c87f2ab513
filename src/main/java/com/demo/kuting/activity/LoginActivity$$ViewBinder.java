/*
 * Binds the login screen's password field, its error label and its login button. It wires the
 * login, forgot password and register buttons to their handlers through debouncing click
 * listeners. unbind clears only the three fields.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class LoginActivity$$ViewBinder<T extends com.demo.kuting.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
    view = finder.findRequiredView(source, R.id.error_pwd, "field 'mErrorPwd'");
    target.mErrorPwd = finder.castView(view, R.id.error_pwd, "field 'mErrorPwd'");
    // The go_on view is both stored as mLoginButton and given the login click handler, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.go_on, "field 'mLoginButton' and method 'onGoOnClick'");
    target.mLoginButton = finder.castView(view, R.id.go_on, "field 'mLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoOnClick(p0);
      }
    });
    // The forgot password and register views are looked up only to attach listeners and are never
    // stored, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.forget, "method 'onForgetClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist, "method 'onRegistClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegistClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditPwd = null;
    target.mErrorPwd = null;
    target.mLoginButton = null;
  }
}
