/*
 * Attaches debounced ButterKnife click handlers to five views of SetActivity's layout, each
 * forwarding the clicked view to one activity method: news_know, change_pwd, feedback, about_us
 * and login_out. No views are stored in fields, so unbind has nothing to clear. Every lookup is
 * required, so the layout must contain all five ids or bind throws with the quoted method
 * description.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class SetActivity$$ViewBinder<T extends com.demo.kuting.activity.SetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_know, "method 'onNewsKnowClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap starts the target screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewsKnowClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.change_pwd, "method 'onChangeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.feedback, "method 'onFeedBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedBackClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.about_us, "method 'onAboutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_out, "method 'onLogoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
