/*
 * Binds the profile screen's views to QRActivity. The avatar image and nickname field are stored
 * on the target, and the avatar gets a debouncing listener that calls onHeadClick. The sex row
 * gets a listener that calls onSexClick but is not kept in a field. unbind clears the two stored
 * fields.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;
import com.demo.kuting.view.circleview.NBCircleImageView;

public class QRActivity$$ViewBinder<T extends QRActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'mHeadVIew' and method 'onHeadClick'");
    // The explicit type argument tells castView which view type to return for this field.
    target.mHeadVIew = finder.<NBCircleImageView>castView(view, R.id.head, "field 'mHeadVIew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.<EditText>castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.sex, "method 'onSexClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadVIew = null;
    target.nickname = null;
  }
}
