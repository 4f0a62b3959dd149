/*
 * Wraps one inflated layout in an object whose final fields hold typed references to its nineteen
 * child views, so callers can reach those views without searching for them again. Callers get an
 * instance from one of the two inflate factories, which inflate the layout resource and pass its
 * root to bind, or from bind directly when they already hold a root. bind resolves every required
 * child in a fixed order. It then either builds the object through the private constructor or
 * throws, naming the first child it could not find. The root stays private and is exposed only
 * through getRoot, typed as a ConstraintLayout.
 */
package com.dravivia.facility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.facility.R;

public final class WorkFacilityAddBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires it to be a ConstraintLayout, and getRoot returns
   * this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cameraHeightValueLine;

  @NonNull
  public final View cameraValueLine;

  /**
   * The only EditText among the bound views; every other field is a TextView, a plain View, a
   * Guideline or a LinearLayoutCompat.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView etRemarkLen;

  @NonNull
  public final LinearLayoutCompat flBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View installValueLine;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final TextView tvDateHint;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Private so instances come only from bind, which passes each argument only after its lookup has
   * returned non-null.
   */
  private WorkFacilityAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cameraHeightValueLine, @NonNull View cameraValueLine,
      @NonNull EditText etRemark, @NonNull TextView etRemarkLen,
      @NonNull LinearLayoutCompat flBottom, @NonNull Guideline guideline,
      @NonNull View installValueLine, @NonNull View top, @NonNull TextView tvBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvCodeHint, @NonNull TextView tvCodeValue,
      @NonNull TextView tvDateHint, @NonNull TextView tvDateValue, @NonNull TextView tvDesc,
      @NonNull TextView tvLocationHint, @NonNull TextView tvLocationValue,
      @NonNull TextView tvTypeHint, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.cameraHeightValueLine = cameraHeightValueLine;
    this.cameraValueLine = cameraValueLine;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.installValueLine = installValueLine;
    this.top = top;
    this.tvBtn = tvBtn;
    this.tvCancel = tvCancel;
    this.tvCodeHint = tvCodeHint;
    this.tvCodeValue = tvCodeValue;
    this.tvDateHint = tvDateHint;
    this.tvDateValue = tvDateValue;
    this.tvDesc = tvDesc;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationValue = tvLocationValue;
    this.tvTypeHint = tvTypeHint;
    this.tvTypeValue = tvTypeValue;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so its layout_ attributes are
   * dropped and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static WorkFacilityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFacilityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it; attaching is done explicitly below, so attachToParent true needs a
    // non-null parent or the addView call throws.
    View root = inflater.inflate(R.layout.work_facility_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WorkFacilityAddBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step writes its id before searching, so a break leaves exactly the failing view's id;
    // checks run top to bottom and stop at the first miss, e.g. with et_remark absent the two line
    // views are found, the exception names et_remark and the sixteen later views are never
    // searched.
    missingId: {
      id = R.id.camera_height_value_line;
      View cameraHeightValueLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraHeightValueLine == null) {
        break missingId;
      }

      id = R.id.camera_value_line;
      View cameraValueLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraValueLine == null) {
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
      LinearLayoutCompat flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.install_value_line;
      View installValueLine = ViewBindings.findChildViewById(rootView, id);
      if (installValueLine == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      TextView tvCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_code_value;
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_date_hint;
      TextView tvDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHint == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_type_hint;
      TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new WorkFacilityAddBinding((ConstraintLayout) rootView, cameraHeightValueLine,
          cameraValueLine, etRemark, etRemarkLen, flBottom, guideline, installValueLine, top, tvBtn,
          tvCancel, tvCodeHint, tvCodeValue, tvDateHint, tvDateValue, tvDesc, tvLocationHint,
          tvLocationValue, tvTypeHint, tvTypeValue);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException, so code catching binding failures
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
