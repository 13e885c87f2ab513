/*
 * Binds OrderActivity's view pager and tab layout to their fields by id, and unbind clears both.
 * bind must run before either field is used.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.kuting.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tab = null;
  }
}
