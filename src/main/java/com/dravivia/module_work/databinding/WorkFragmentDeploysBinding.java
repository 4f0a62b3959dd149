/*
 * Binds the work_fragment_deploys layout, which contains a CameraMapView with ID map_view, to
 * typed view references. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each required child in a fixed order, then either builds the binding or throws
 * with the first ID it could not find. Only bind calls the private constructor, so every field of
 * an instance is set.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_work.R;
import com.dravivia.module_work.widget.CameraMapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkFragmentDeploysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ConstraintLayout clHintContainer;

  @NonNull
  public final ImageView ivAddDeploy;

  @NonNull
  public final ImageView ivDismissHint;

  /**
   * CameraMapView is a widget of this module; bind casts the map_view lookup to it, so a map_view
   * of any other class fails with ClassCastException.
   */
  @NonNull
  public final CameraMapView mapView;

  @NonNull
  public final TextView tvCameraUploadFileResult;

  @NonNull
  public final TextView tvTopDes;

  private WorkFragmentDeploysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLocation, @NonNull ConstraintLayout clHintContainer,
      @NonNull ImageView ivAddDeploy, @NonNull ImageView ivDismissHint,
      @NonNull CameraMapView mapView, @NonNull TextView tvCameraUploadFileResult,
      @NonNull TextView tvTopDes) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.clHintContainer = clHintContainer;
    this.ivAddDeploy = ivAddDeploy;
    this.ivDismissHint = ivDismissHint;
    this.mapView = mapView;
    this.tvCameraUploadFileResult = tvCameraUploadFileResult;
    this.tvTopDes = tvTopDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentDeploysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentDeploysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root's layout parameters from parent's type without attaching; with
    // a null parent, none are generated.
    View root = inflater.inflate(R.layout.work_fragment_deploys, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentDeploysBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID gets reported: if both btn_location and tvTopDes were
      // absent, only btn_location would be named.
      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.cl_hint_container;
      ConstraintLayout clHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHintContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_deploy;
      ImageView ivAddDeploy = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDeploy == null) {
        break missingId;
      }

      id = R.id.iv_dismiss_hint;
      ImageView ivDismissHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDismissHint == null) {
        break missingId;
      }

      id = R.id.map_view;
      CameraMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This ID and tvTopDes are camelCase resource names, unlike the snake_case ones above; each
      // must match the ID as spelled in the layout.
      id = R.id.tvCameraUploadFileResult;
      TextView tvCameraUploadFileResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraUploadFileResult == null) {
        break missingId;
      }

      id = R.id.tvTopDes;
      TextView tvTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDes == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root is cast to ConstraintLayout last, so a
      // root of another type fails here.
      return new WorkFragmentDeploysBinding((ConstraintLayout) rootView, btnLocation,
          clHintContainer, ivAddDeploy, ivDismissHint, mapView, tvCameraUploadFileResult, tvTopDes);
    }
    // id still holds the ID that triggered the break, and getResourceName expands it to the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
