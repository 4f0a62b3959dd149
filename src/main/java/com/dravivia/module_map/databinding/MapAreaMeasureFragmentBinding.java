/*
 * Binds the map_area_measure_fragment layout: a ConstraintLayout root holding a BaseMyMapView from
 * the lib_base module, a LinearLayout and eight TextViews, five of which have btn names. The
 * inflate overloads produce the view tree, and bind finds ten children by id, in field order,
 * before calling the private constructor. Any missing child stops binding and throws a
 * NullPointerException carrying that child's resource name, so callers get either every view or
 * none.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.map.BaseMyMapView;
import com.dravivia.module_map.R;

public final class MapAreaMeasureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are TextViews, so only TextView methods apply to them without a cast.
   */
  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final TextView btnPause;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout llMeasure;

  /**
   * This is typed as BaseMyMapView, and the generic lookup result is assigned to this type, so a
   * view of another class under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final BaseMyMapView mapView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMapCheckCodeNum;

  private MapAreaMeasureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGenerate, @NonNull TextView btnPause, @NonNull TextView btnRestart,
      @NonNull TextView btnSave, @NonNull TextView btnStart, @NonNull LinearLayout llMeasure,
      @NonNull BaseMyMapView mapView, @NonNull TextView tvArea, @NonNull TextView tvLocation,
      @NonNull TextView tvMapCheckCodeNum) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.btnPause = btnPause;
    this.btnRestart = btnRestart;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.llMeasure = llMeasure;
    this.mapView = mapView;
    this.tvArea = tvArea;
    this.tvLocation = tvLocation;
    this.tvMapCheckCodeNum = tvMapCheckCodeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAreaMeasureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAreaMeasureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind receives the layout root; parent, when given,
    // still supplies layout params and is attached to explicitly afterwards.
    View root = inflater.inflate(R.layout.map_area_measure_fragment, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAreaMeasureFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnGenerate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnPause;
      TextView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.llMeasure;
      LinearLayout llMeasure = ViewBindings.findChildViewById(rootView, id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.mapView;
      BaseMyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMapCheckCodeNum;
      TextView tvMapCheckCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCheckCodeNum == null) {
        break missingId;
      }

      // The binding is built only when all ten lookups succeed, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new MapAreaMeasureFragmentBinding((ConstraintLayout) rootView, btnGenerate, btnPause,
          btnRestart, btnSave, btnStart, llMeasure, mapView, tvArea, tvLocation, tvMapCheckCodeNum);
    }
    // For example, with btnGenerate through llMeasure present but mapView missing, id holds
    // R.id.mapView and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
