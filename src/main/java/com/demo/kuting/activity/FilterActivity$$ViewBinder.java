/*
 * Binds FilterActivity to its layout. bind looks up each required view by id, stores the map, the
 * four info-card texts and the search box in the activity's fields, and wires five clickable views
 * to their handlers through debounced listeners. A missing id or a view of the wrong type fails at
 * bind time with the quoted description.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.kuting.R;

public class FilterActivity$$ViewBinder<T extends com.demo.kuting.activity.FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.address_info, "field 'mAddressInfo'");
    target.mAddressInfo = finder.castView(view, R.id.address_info, "field 'mAddressInfo'");
    view = finder.findRequiredView(source, R.id.park_map_car_value, "field 'mCarNumber'");
    target.mCarNumber = finder.castView(view, R.id.park_map_car_value, "field 'mCarNumber'");
    view = finder.findRequiredView(source, R.id.park_map_distance_value, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.park_map_distance_value, "field 'mDistance'");
    // The search box is both a field, so the activity can write the search text into it, and a
    // click target that opens the search history.
    view = finder.findRequiredView(source, R.id.search_edit, "field 'mSearchEdit' and method 'OnSearchClick'");
    target.mSearchEdit = finder.castView(view, R.id.search_edit, "field 'mSearchEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnSearchClick(p0);
      }
    });
    // The navigation, card, back and list views are bound only for clicks and have no fields, so
    // unbind skips them.
    view = finder.findRequiredView(source, R.id.navigation, "method 'OnNavClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnNavClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardview, "method 'OnCardViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnCardViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'OnBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "method 'OnListClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnListClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind remain on the views after this, and only the field references are
   * dropped.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mCarNumber = null;
    target.mDistance = null;
    target.mSearchEdit = null;
  }
}
