/*
 * Wires SearchHistoryActivity's list, search box and two text buttons through ButterKnife. bind
 * fetches each required view from source by id and stores it in the target's field, and for the
 * clear and cancel views adds a debouncing listener that forwards clicks to OnClearClick and
 * OnCancelClick. unbind nulls the four fields; the listeners stay on the views.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class SearchHistoryActivity$$ViewBinder<T extends com.demo.kuting.activity.SearchHistoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with its quoted description if the id is absent, so the layout must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.clear_history, "field 'mClear' and method 'OnClearClick'");
        target.mClear = finder.castView(view, R.id.clear_history, "field 'mClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClearClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_edit, "field 'mSearchEdit'");
        target.mSearchEdit = finder.castView(view, R.id.search_edit, "field 'mSearchEdit'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'OnCancelClick'");
        target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.mClear = null;
        target.mSearchEdit = null;
        target.mCancel = null;
    }
}
