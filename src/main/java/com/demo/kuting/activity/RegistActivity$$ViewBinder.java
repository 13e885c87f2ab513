/*
 * Connects RegistActivity's layout to its fields and click handlers through ButterKnife. bind
 * looks up each required view by id in source, casts it into the matching field of target, and
 * attaches a debouncing listener that forwards clicks to the activity's handler. The get_again
 * button is both stored and given a click handler, while the regist and agreement views only get
 * handlers. unbind clears the four view fields but leaves the listeners on the views.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class RegistActivity$$ViewBinder<T extends com.demo.kuting.activity.RegistActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when an id is missing from source,
        // so every id used here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
        target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
        view = finder.findRequiredView(source, R.id.edit_pwd_again, "field 'mEditPwdAgain'");
        target.mEditPwdAgain = finder.castView(view, R.id.edit_pwd_again, "field 'mEditPwdAgain'");
        view = finder.findRequiredView(source, R.id.number_lin, "field 'mNumberLin'");
        target.mNumberLin = finder.castView(view, R.id.number_lin, "field 'mNumberLin'");
        view = finder.findRequiredView(source, R.id.get_again, "field 'mGetAgain' and method 'onGetCodeClick'");
        target.mGetAgain = finder.castView(view, R.id.get_again, "field 'mGetAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCodeClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.regist, "method 'onRegistClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegistClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.regist_agree_ment, "method 'onRegistAgreementClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegistAgreementClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEditPwd = null;
        target.mEditPwdAgain = null;
        target.mNumberLin = null;
        target.mGetAgain = null;
    }
}
