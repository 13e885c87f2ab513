/*
 * Wires the deposit screen's views to PayDepositActivity. bind looks up each required view by id
 * in source and stores the amount label and the two check boxes on the target's fields. It also
 * attaches debouncing click listeners that forward to the target's handlers. unbind clears the
 * three stored fields so the target no longer holds those views.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class PayDepositActivity$$ViewBinder<T extends PayDepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if no view has this id, so every id
    // looked up here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.wx_check, "field 'mWXCheck' and method 'OnWxCheck'");
    target.mWXCheck = finder.castView(view, R.id.wx_check, "field 'mWXCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWxCheck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_check, "field 'mAliCheck' and method 'OnAliCheck'");
    target.mAliCheck = finder.castView(view, R.id.ali_check, "field 'mAliCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAliCheck(p0);
      }
    });
    // The last three views only get click listeners. No field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.pay_button, "method 'OnPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_pay, "method 'OnWXPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWXPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_pay, "method 'OnAliClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAliClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMoney = null;
    target.mWXCheck = null;
    target.mAliCheck = null;
  }
}
