/*
 * Connects UserActivity to its layout. bind looks up each required view by id and casts it into
 * the activity's fields: the account and nickname labels and values, the head image and the two
 * row containers. Clicks on the head, wallet, car number, order and settings views go through
 * debounced listeners to the activity's matching handlers. unbind nulls the seven fields and
 * leaves the listeners attached.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class UserActivity$$ViewBinder<T extends com.demo.kuting.activity.UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_value, "field 'mAccountValue'");
    target.mAccountValue = finder.castView(view, R.id.account_value, "field 'mAccountValue'");
    view = finder.findRequiredView(source, R.id.nickname_value, "field 'mNicknameValue'");
    target.mNicknameValue = finder.castView(view, R.id.nickname_value, "field 'mNicknameValue'");
    view = finder.findRequiredView(source, R.id.account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    // The head view is both a field and a click target, so one lookup sets mHead and also gets the
    // listener.
    view = finder.findRequiredView(source, R.id.head, "field 'mHead' and method 'OnHeadClick'");
    target.mHead = finder.castView(view, R.id.head, "field 'mHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHeadClick(p0);
      }
    });
    // The head_rel container is stored in mPhoneRel. The activity shows or hides it together with
    // nick_rel according to login state.
    view = finder.findRequiredView(source, R.id.head_rel, "field 'mPhoneRel'");
    target.mPhoneRel = finder.castView(view, R.id.head_rel, "field 'mPhoneRel'");
    view = finder.findRequiredView(source, R.id.nick_rel, "field 'mNickRel'");
    target.mNickRel = finder.castView(view, R.id.nick_rel, "field 'mNickRel'");
    // Wallet, car number, order and settings have no fields. Each lookup exists only to attach its
    // handler, and a missing id throws with the method name in the message.
    view = finder.findRequiredView(source, R.id.wallet, "method 'OnWalletClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWalletClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_number, "method 'OnCarNumberClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCarNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order, "method 'OnOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set, "method 'OnSetClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSetClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAccountValue = null;
    target.mNicknameValue = null;
    target.mAccount = null;
    target.mNickname = null;
    target.mHead = null;
    target.mPhoneRel = null;
    target.mNickRel = null;
  }
}
