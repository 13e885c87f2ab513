/*
 * Binds the password reset screen's two password fields, its code cell container and its resend
 * button from the given source. It also hooks the resend and confirm buttons to the activity's
 * handlers through debouncing click listeners. unbind nulls only the four fields, so the listeners
 * stay attached to their views.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class ForgetActivity$$ViewBinder<T extends com.demo.kuting.activity.ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so renaming a field or id means changing both sides.
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_again, "field 'mEditPwdAgain'");
    target.mEditPwdAgain = finder.castView(view, R.id.edit_pwd_again, "field 'mEditPwdAgain'");
    view = finder.findRequiredView(source, R.id.number_lin, "field 'mNumberLin'");
    target.mNumberLin = finder.castView(view, R.id.number_lin, "field 'mNumberLin'");
    view = finder.findRequiredView(source, R.id.get_again, "field 'mGetAgain' and method 'onGetCodeClick'");
    target.mGetAgain = finder.castView(view, R.id.get_again, "field 'mGetAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetCodeClick(p0);
      }
    });
    // The confirm button gets a listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.regist, "method 'onRegistClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegistClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditPwd = null;
    target.mEditPwdAgain = null;
    target.mNumberLin = null;
    target.mGetAgain = null;
  }
}
