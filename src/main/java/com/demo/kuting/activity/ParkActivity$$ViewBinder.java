/*
 * Wires a ParkActivity's views to its fields and callbacks when bind is called, and clears those
 * field references in unbind. bind finds each view by id under source through the Finder, casts it
 * to the field's type and attaches listeners that forward to the activity's handler methods. Three
 * check boxes pass their new checked state on, and six click targets pass debounced clicks on.
 * bind must run before the activity touches any bound field. unbind resets only the eleven fields
 * and leaves the listeners attached to the views.
 */
package com.demo.kuting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.kuting.R;

/**
 * T is bounded to ParkActivity so the binder can assign the activity's package-private fields and
 * call its package-private handlers directly, which needs the binder to sit in the same package.
 */
public class ParkActivity$$ViewBinder<T extends com.demo.kuting.activity.ParkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when source has no view with
    // the id, so a layout missing any of these ids breaks at bind time; the string is the
    // description that error uses.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    // castView casts to the type of the field being assigned, so a view of the wrong class fails
    // here, naming the field in the error.
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.address_info, "field 'mAddressInfo'");
    target.mAddressInfo = finder.castView(view, R.id.address_info, "field 'mAddressInfo'");
    view = finder.findRequiredView(source, R.id.park_map_car_value, "field 'mCarNumber'");
    target.mCarNumber = finder.castView(view, R.id.park_map_car_value, "field 'mCarNumber'");
    view = finder.findRequiredView(source, R.id.park_map_distance_value, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.park_map_distance_value, "field 'mDistance'");
    // This view gets both a field and a click handler, which is why its description names both.
    view = finder.findRequiredView(source, R.id.search_edit, "field 'mSearchEdit' and method 'OnSearchClick'");
    target.mSearchEdit = finder.castView(view, R.id.search_edit, "field 'mSearchEdit'");
    // The debouncing listener ignores clicks that arrive right after one it has just passed on, so
    // a quick double tap opens the search screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSearchClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_rel, "field 'mFilterRel'");
    target.mFilterRel = finder.castView(view, R.id.filter_rel, "field 'mFilterRel'");
    view = finder.findRequiredView(source, R.id.park_info_rel, "field 'mParkInfoRel'");
    target.mParkInfoRel = finder.castView(view, R.id.park_info_rel, "field 'mParkInfoRel'");
    view = finder.findRequiredView(source, R.id.business_check, "field 'mBusinessCheck' and method 'onBusinessChecked'");
    target.mBusinessCheck = finder.castView(view, R.id.business_check, "field 'mBusinessCheck'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // p1 is the new checked state and is the only value forwarded. The callback also runs when
        // the activity unchecks a box from code, and then it passes false.
        @Override public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
          target.onBusinessChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.video_check, "field 'mVideoCheck' and method 'onVideoChecked'");
    target.mVideoCheck = finder.castView(view, R.id.video_check, "field 'mVideoCheck'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
          target.onVideoChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.geo_check, "field 'mGeoCheck' and method 'onGeoChecked'");
    target.mGeoCheck = finder.castView(view, R.id.geo_check, "field 'mGeoCheck'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
          target.onGeoChecked(p1);
        }
      });
    // The navigation view has no field; the local only holds it long enough to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.navigation, "method 'OnNavClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnNavClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardview, "method 'OnCardViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnCardViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter, "method 'onFilter'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFilter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'OnBackClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "method 'OnListClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnListClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are cleared. The five click-only views keep their listeners, which still
   * point at target.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mCarNumber = null;
    target.mDistance = null;
    target.mSearchEdit = null;
    target.mFilterRel = null;
    target.mParkInfoRel = null;
    target.mBusinessCheck = null;
    target.mVideoCheck = null;
    target.mGeoCheck = null;
  }
}
