/*
 * Binds the order settlement screen's views to the activity's fields and sends its clicks to the
 * activity's handlers. bind looks up each id in source and casts the view into a field. The three
 * check boxes also get a click listener. The three pay rows and the pay button get only a
 * listener. unbind clears the six view fields.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class OrderSettlementActivity$$ViewBinder<T extends OrderSettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.order_settlement_name_value, "field 'mName'");
    target.mName = finder.castView(view, R.id.order_settlement_name_value, "field 'mName'");
    view = finder.findRequiredView(source, R.id.money_tip, "field 'mMoneyTip'");
    target.mMoneyTip = finder.castView(view, R.id.money_tip, "field 'mMoneyTip'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    // The same view fills mBalanceCheck and also gets a listener, so a tap on the box itself calls
    // OnBalanceCheck.
    view = finder.findRequiredView(source, R.id.balance_check, "field 'mBalanceCheck' and method 'OnBalanceCheck'");
    target.mBalanceCheck = finder.castView(view, R.id.balance_check, "field 'mBalanceCheck'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBalanceCheck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_check, "field 'mWeiXinCheck' and method 'OnWeiXinCheck'");
    target.mWeiXinCheck = finder.castView(view, R.id.weixin_check, "field 'mWeiXinCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnWeiXinCheck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_check, "field 'mAliCheck' and method 'OnAliCheck'");
    target.mAliCheck = finder.castView(view, R.id.ali_check, "field 'mAliCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnAliCheck(p0);
      }
    });
    // These rows have no field; only their clicks are wired.
    view = finder.findRequiredView(source, R.id.balance_pay, "method 'OnBalancePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBalancePay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_pay, "method 'OnWXPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnWXPay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_pay, "method 'OnAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnAliPay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_now, "method 'OnPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnPayClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mMoneyTip = null;
    target.mMoney = null;
    target.mBalanceCheck = null;
    target.mWeiXinCheck = null;
    target.mAliCheck = null;
  }
}
