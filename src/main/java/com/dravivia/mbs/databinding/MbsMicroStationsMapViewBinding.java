/*
 * Binds the map view layout that the fragment layout includes. bind finds eight child views by id
 * and takes the root itself as mapRootView, and the private constructor keeps them in public final
 * fields. The class works on its own through inflate, or nested through bind, as
 * MbsMicroStationsMapFragmentBinding uses it for its included view.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.mbs.MbsMapView;
import com.dravivia.mbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsMicroStationsMapViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnLocation;

  /**
   * bind casts to this package's own MbsMapView, so the view with the commonMap id must be that
   * class or a subclass.
   */
  public final MbsMapView commonMap;

  public final EditText etSearch;

  public final ImageView ivDel;

  public final ImageView ivSearch;

  public final LinearLayoutCompat llHint;

  /**
   * Same object as rootView, exposed as a public field while rootView is reached through getRoot.
   */
  public final ConstraintLayout mapRootView;

  public final TextView tvHint;

  public final TextView tvSearch;

  private MbsMicroStationsMapViewBinding(ConstraintLayout rootView,
      ImageView btnLocation, MbsMapView commonMap, EditText etSearch,
      ImageView ivDel, ImageView ivSearch, LinearLayoutCompat llHint,
      ConstraintLayout mapRootView, TextView tvHint,
      TextView tvSearch) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.commonMap = commonMap;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.llHint = llHint;
    this.mapRootView = mapRootView;
    this.tvHint = tvHint;
    this.tvSearch = tvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MbsMicroStationsMapViewBinding inflate(LayoutInflater inflater) {
    // The fragment binding does not use this path; it passes its already inflated include straight
    // to bind.
    return inflate(inflater, null, false);
  }

  public static MbsMicroStationsMapViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mbs_micro_stations_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MbsMicroStationsMapViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first missing id in the list stops the search, so with btn_location and commonMap both
      // absent, only btn_location is reported.
      id = R.id.btn_location;
      ImageView btnLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.commonMap;
      MbsMapView commonMap = (MbsMapView) ViewBindings.findChildViewById(rootView, id);
      if (commonMap == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The cast accepts EditText or any subclass, so the layout may use a styled subclass for
      // etSearch.
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayoutCompat llHint = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      // The root is taken as is instead of searched for, because findChildViewById only looks
      // below rootView. It can never be missing, but this cast fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout mapRootView = (ConstraintLayout) rootView;

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as the private rootView and once as
      // mapRootView.
      return new MbsMicroStationsMapViewBinding((ConstraintLayout) rootView, btnLocation, commonMap,
          etSearch, ivDel, ivSearch, llHint, mapRootView, tvHint, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
