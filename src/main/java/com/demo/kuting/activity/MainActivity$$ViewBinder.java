/*
 * Wires MainActivity's layout to its fields and click handlers. bind looks up each required view
 * by id in the given source, casts eight of them into target fields, and attaches debounced
 * listeners that forward twenty views' clicks to handler methods on the target. unbind clears
 * those eight fields but leaves the listeners on the views. Every lookup here is required rather
 * than optional, so bind can only succeed once the layout holding all these ids exists.
 */
package com.demo.kuting.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;
import com.demo.kuting.view.banner.ArticleCycleView;

/**
 * Writes target fields and calls handlers directly, so those members in MainActivity must stay
 * non-private and in this package; making one private or renaming it breaks this class.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are searched in, here the activity passed by
   * ButterKnife.bind(this); the single local view is overwritten by each lookup before its cast or
   * listener uses it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description if the id is absent, so
    // a layout without this id stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.indicator_default_circle2, "field 'indicator_default_circle2'");
    // castView converts to the field's declared type, ArticleCycleView here; a layout element of
    // another type makes the cast fail with the same description.
    target.indicator_default_circle2 = finder.castView(view, R.id.indicator_default_circle2, "field 'indicator_default_circle2'");
    view = finder.findRequiredView(source, R.id.near_station, "field 'nearStation'");
    target.nearStation = finder.castView(view, R.id.near_station, "field 'nearStation'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    // order_num is both a field and a click target, so its description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum' and method 'onOrderNumClick'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    // This debounced listener is only the first one order_num gets: MainActivity.getOrderSuccess
    // replaces it with a plain listener after each data load, which either opens the order list or
    // calls onOrderNumClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNumClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.order_text, "field 'orderText'");
    target.orderText = finder.castView(view, R.id.order_text, "field 'orderText'");
    view = finder.findRequiredView(source, R.id.mask_root, "field 'mMaskRoot'");
    target.mMaskRoot = finder.castView(view, R.id.mask_root, "field 'mMaskRoot'");
    view = finder.findRequiredView(source, R.id.mask_card, "field 'mMaskCard'");
    target.mMaskCard = finder.castView(view, R.id.mask_card, "field 'mMaskCard'");
    // From here on each view is only a click target: no field keeps it, and the lookup exists just
    // to attach the listener.
    view = finder.findRequiredView(source, R.id.head, "method 'onHeadClick'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, across every such listener, so a rapid double tap usually reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reserved_parking, "method 'onReservedClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReservedClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_vehicle_search, "method 'onReverseSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReverseSearchClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bus, "method 'onBusClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bike, "method 'onBikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBikeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charging_pile, "method 'onCharging_pileClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharging_pileClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.traffic, "method 'onTrafficClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrafficClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tmc, "method 'onTmcClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTmcClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.violation_inquiry, "method 'onViolation_inquiryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViolation_inquiryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry, "method 'onInquiryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInquiryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Illegal_treatment, "method 'onIllegaltreatmentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIllegaltreatmentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accident_news, "method 'onAccident_newsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccident_newsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet, "method 'onWalletClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lock_code, "method 'onQRClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_park, "method 'onLockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wrong_time_parking, "method 'onWrongTimeParkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongTimeParkClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'onPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order, "method 'onOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_park, "method 'onGoParkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoParkClick(p0);
      }
    });
  }

  /**
   * Clears only the eight fields set in bind so the activity stops referencing its views; the
   * click listeners stay attached and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.indicator_default_circle2 = null;
    target.nearStation = null;
    target.count = null;
    target.orderNum = null;
    target.mSwipeRefreshLayout = null;
    target.orderText = null;
    target.mMaskRoot = null;
    target.mMaskCard = null;
  }
}
