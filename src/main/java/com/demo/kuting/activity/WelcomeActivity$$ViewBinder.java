/*
 * Binds WelcomeActivity's page container and dot-indicator group by id and clears both fields in
 * unbind. A missing id makes findRequiredView fail with the quoted field name, and castView
 * converts each view to its field's declared type.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.demo.kuting.R;
import com.demo.kuting.view.viewpagerfix.ViewPagerFixed;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.circles, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.circles, "field 'mGroup'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mGroup = null;
  }
}
