/*
 * Binds the work_fragment_deploy_new layout to typed view references, so callers can reach each
 * child view without doing their own lookups. Callers start at either inflate overload, which
 * inflates the layout and passes its root to bind. bind looks up every required child by ID in a
 * fixed order, then either builds an instance holding all of them or throws with the first ID it
 * could not find. The constructor is private and is reached only from bind, so any instance in
 * hand has every reference set. References are captured once and are not looked up again if the
 * hierarchy changes later.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkFragmentDeployNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to
   * ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final View altitudeValueLine;

  public final Guideline clLsGuideline;

  public final ConstraintLayout clLsInfo;

  public final EditText etAltitudeValue;

  public final EditText etNameValue;

  public final EditText etRemark;

  /**
   * Typed as TextView, unlike the et_ fields above, which are EditText; an EditText with this ID
   * would also satisfy the lookup because EditText extends TextView.
   */
  public final TextView etRemarkLen;

  public final FrameLayout flBottom;

  public final Guideline guideline;

  public final View habitatValueLine;

  public final LinearLayout llAddCamera;

  public final View locationValueLine;

  public final View nameValueLine;

  public final View remarkLine;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it is handed over as inflated.
   */
  public final RecyclerView rvCamera;

  public final TextView tvAltitudeHint;

  public final TextView tvAttractantHint;

  public final TextView tvAttractantValue;

  public final TextView tvBtn;

  public final TextView tvCameraHint;

  public final TextView tvDeployTitle;

  public final TextView tvDevInfoTitle;

  public final TextView tvHabitatForm;

  public final TextView tvHabitatHint;

  public final TextView tvHabitatTitle;

  public final TextView tvHabitatTitleCls;

  public final TextView tvHabitatValue;

  public final TextView tvLocationHint;

  public final TextView tvLocationValue;

  public final TextView tvNameHint;

  /**
   * Private, so instances come only from bind after each argument has been checked. Parameter
   * order must match the argument order in bind's final call: swapping two arguments of the same
   * type, such as two TextViews, would still compile but attach fields to the wrong views.
   */
  private WorkFragmentDeployNewBinding(@NonNull ConstraintLayout rootView, @NonNull View altitudeValueLine,
      @NonNull Guideline clLsGuideline, @NonNull ConstraintLayout clLsInfo,
      @NonNull EditText etAltitudeValue, @NonNull EditText etNameValue, @NonNull EditText etRemark,
      @NonNull TextView etRemarkLen, @NonNull FrameLayout flBottom, @NonNull Guideline guideline,
      @NonNull View habitatValueLine, @NonNull LinearLayout llAddCamera,
      @NonNull View locationValueLine, @NonNull View nameValueLine, @NonNull View remarkLine,
      @NonNull RecyclerView rvCamera, @NonNull TextView tvAltitudeHint,
      @NonNull TextView tvAttractantHint, @NonNull TextView tvAttractantValue,
      @NonNull TextView tvBtn, @NonNull TextView tvCameraHint, @NonNull TextView tvDeployTitle,
      @NonNull TextView tvDevInfoTitle, @NonNull TextView tvHabitatForm,
      @NonNull TextView tvHabitatHint, @NonNull TextView tvHabitatTitle,
      @NonNull TextView tvHabitatTitleCls, @NonNull TextView tvHabitatValue,
      @NonNull TextView tvLocationHint, @NonNull TextView tvLocationValue,
      @NonNull TextView tvNameHint) {
    // Stores each argument as given; the @NonNull annotations are not checked at runtime, and the
    // null checks happen earlier in bind.
    this.rootView = rootView;
    this.altitudeValueLine = altitudeValueLine;
    this.clLsGuideline = clLsGuideline;
    this.clLsInfo = clLsInfo;
    this.etAltitudeValue = etAltitudeValue;
    this.etNameValue = etNameValue;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.habitatValueLine = habitatValueLine;
    this.llAddCamera = llAddCamera;
    this.locationValueLine = locationValueLine;
    this.nameValueLine = nameValueLine;
    this.remarkLine = remarkLine;
    this.rvCamera = rvCamera;
    this.tvAltitudeHint = tvAltitudeHint;
    this.tvAttractantHint = tvAttractantHint;
    this.tvAttractantValue = tvAttractantValue;
    this.tvBtn = tvBtn;
    this.tvCameraHint = tvCameraHint;
    this.tvDeployTitle = tvDeployTitle;
    this.tvDevInfoTitle = tvDevInfoTitle;
    this.tvHabitatForm = tvHabitatForm;
    this.tvHabitatHint = tvHabitatHint;
    this.tvHabitatTitle = tvHabitatTitle;
    this.tvHabitatTitleCls = tvHabitatTitleCls;
    this.tvHabitatValue = tvHabitatValue;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationValue = tvLocationValue;
    this.tvNameHint = tvNameHint;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the root captured at
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with null and false, so the root gets no layout
   * parameters from a container and is not attached.
   */
  @NonNull
  public static WorkFragmentDeployNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentDeployNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the root's layout parameters
    // are still built for parent's type while attaching stays under this method's control; with a
    // null parent no layout parameters are generated.
    View root = inflater.inflate(R.layout.work_fragment_deploy_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added after the existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID fails here, at inflation, rather than later at first use of
    // the view.
    return bind(root);
  }

  /**
   * Maps a root that was inflated from this layout, by inflate or elsewhere, onto a new binding.
   * The labeled block lets any failed lookup jump past the return straight to the error path, with
   * id still holding the failing ID.
   */
  @NonNull
  public static WorkFragmentDeployNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent only the earliest is
      // reported: if both et_remark and tv_btn were missing, the message would name et_remark, and
      // tv_btn would never be checked.
      id = R.id.altitude_value_line;
      // findChildViewById returns null when rootView holds no view with this ID, and a null ends
      // the block.
      View altitudeValueLine = ViewBindings.findChildViewById(rootView, id);
      if (altitudeValueLine == null) {
        break missingId;
      }

      id = R.id.cl_ls_guideline;
      // The result is cast to the declared type at assignment, so a view with this ID but of
      // another class throws ClassCastException here instead of taking the null path.
      Guideline clLsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (clLsGuideline == null) {
        break missingId;
      }

      id = R.id.cl_ls_info;
      ConstraintLayout clLsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLsInfo == null) {
        break missingId;
      }

      id = R.id.et_altitude_value;
      EditText etAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (etAltitudeValue == null) {
        break missingId;
      }

      id = R.id.et_name_value;
      EditText etNameValue = ViewBindings.findChildViewById(rootView, id);
      if (etNameValue == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_len;
      TextView etRemarkLen = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLen == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.habitat_value_line;
      View habitatValueLine = ViewBindings.findChildViewById(rootView, id);
      if (habitatValueLine == null) {
        break missingId;
      }

      id = R.id.ll_add_camera;
      LinearLayout llAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (llAddCamera == null) {
        break missingId;
      }

      id = R.id.location_value_line;
      View locationValueLine = ViewBindings.findChildViewById(rootView, id);
      if (locationValueLine == null) {
        break missingId;
      }

      id = R.id.name_value_line;
      View nameValueLine = ViewBindings.findChildViewById(rootView, id);
      if (nameValueLine == null) {
        break missingId;
      }

      id = R.id.remark_line;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.rv_camera;
      RecyclerView rvCamera = ViewBindings.findChildViewById(rootView, id);
      if (rvCamera == null) {
        break missingId;
      }

      id = R.id.tv_altitude_hint;
      TextView tvAltitudeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeHint == null) {
        break missingId;
      }

      id = R.id.tv_attractant_hint;
      TextView tvAttractantHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractantHint == null) {
        break missingId;
      }

      id = R.id.tv_attractant_value;
      TextView tvAttractantValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractantValue == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_deploy_title;
      TextView tvDeployTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_title;
      TextView tvDevInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_habitat_form;
      TextView tvHabitatForm = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatForm == null) {
        break missingId;
      }

      id = R.id.tv_habitat_hint;
      TextView tvHabitatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatHint == null) {
        break missingId;
      }

      id = R.id.tv_habitat_title;
      TextView tvHabitatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatTitle == null) {
        break missingId;
      }

      id = R.id.tv_habitat_title_cls;
      TextView tvHabitatTitleCls = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatTitleCls == null) {
        break missingId;
      }

      id = R.id.tv_habitat_value;
      TextView tvHabitatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatValue == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      // This is the last lookup; once it succeeds, all thirty child views have been found.
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The root cast happens here, last,
      // so a root that is not a ConstraintLayout fails with ClassCastException only after all its
      // children were found.
      return new WorkFragmentDeployNewBinding((ConstraintLayout) rootView, altitudeValueLine,
          clLsGuideline, clLsInfo, etAltitudeValue, etNameValue, etRemark, etRemarkLen, flBottom,
          guideline, habitatValueLine, llAddCamera, locationValueLine, nameValueLine, remarkLine,
          rvCamera, tvAltitudeHint, tvAttractantHint, tvAttractantValue, tvBtn, tvCameraHint,
          tvDeployTitle, tvDevInfoTitle, tvHabitatForm, tvHabitatHint, tvHabitatTitle,
          tvHabitatTitleCls, tvHabitatValue, tvLocationHint, tvLocationValue, tvNameHint);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned. The message is the fixed prefix followed by the
    // resource name, for example ending in id/tv_name_hint when that was the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
