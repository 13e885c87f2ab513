/*
 * Binds SearchParkActivity's RecyclerView and its network-error and no-data panels through
 * ButterKnife, and forwards debounced clicks on the net_error view to OnNetErrorClick; net_error
 * itself is not kept in a field. Each required lookup throws with its quoted description when the
 * id is missing from source. unbind nulls the three stored views.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class SearchParkActivity$$ViewBinder<T extends com.demo.kuting.activity.SearchParkActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycleview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.error_net_rel, "field 'mNetErrorRel'");
        target.mNetErrorRel = finder.castView(view, R.id.error_net_rel, "field 'mNetErrorRel'");
        view = finder.findRequiredView(source, R.id.error_data_rel, "field 'mDataErrorRel'");
        target.mDataErrorRel = finder.castView(view, R.id.error_data_rel, "field 'mDataErrorRel'");
        view = finder.findRequiredView(source, R.id.net_error, "method 'OnNetErrorClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnNetErrorClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.mNetErrorRel = null;
        target.mDataErrorRel = null;
    }
}
