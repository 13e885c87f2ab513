/*
 * Wires WalletActivity's views to its fields and click handlers. bind looks up the balance text
 * and the right-title view, assigns them to the target, and attaches click listeners that forward
 * to the target's methods for the right title, the pay view and the put-forward view; unbind
 * clears the two field references.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // bound here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.wallet, "field 'mWallet'");
    target.mWallet = finder.castView(view, R.id.wallet, "field 'mWallet'");
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRight' and method 'OnRightClick'");
    target.mRight = finder.castView(view, R.id.right_title, "field 'mRight'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnRightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'OnPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.put_forward, "method 'OnPutForwardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnPutForwardClick(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mWallet = null;
    target.mRight = null;
  }
}
