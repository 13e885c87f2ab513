/*
 * Connects UserAgreementActivity to its layout. bind looks up the webview id, failing with the
 * quoted description if it is missing, and stores it in mWeb; unbind sets mWeb back to null.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.demo.kuting.R;

public class UserAgreementActivity$$ViewBinder<T extends com.demo.kuting.activity.UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.webview, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mWeb = null;
  }
}
