/*
 * Connects ShareLockActivity to its layout. bind looks up each required view by id and stores the
 * phone and name edits, the time label and the list in the activity's fields. Clicks on the time
 * label, the contact picker and the confirm button go to the activity's handlers through debounced
 * listeners. unbind clears only the four fields, and the click listeners stay on their views.
 */
package com.demo.kuting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;
import com.demo.kuting.view.recycleview.RecyclerViewFixed;

public class ShareLockActivity$$ViewBinder<T extends com.demo.kuting.activity.ShareLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.phone, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    // The choose_time view is both a field and a click source, so one lookup feeds both and the
    // description names both. A missing id throws with that text in the message.
    view = finder.findRequiredView(source, R.id.choose_time, "field 'mChoose' and method 'OnChooseTimeClick'");
    target.mChoose = finder.castView(view, R.id.choose_time, "field 'mChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChooseTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.select_contact, "method 'OnContactClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnContactClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_share, "method 'OnSureClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSureClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mName = null;
    target.mChoose = null;
    target.recyclerView = null;
  }
}
