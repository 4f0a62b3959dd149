/*
 * Binds the work_facility_log_add layout, whose root ConstraintLayout must contain thirteen
 * children: an EditText, a RecyclerView, a LinearLayoutCompat, a Guideline, two plain Views and
 * seven TextViews. Each child becomes a public final field. Both inflate overloads reach bind,
 * which resolves every id under the root and throws on the first gap, so a returned holder never
 * lacks a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.facility.R;

public final class WorkFacilityLogAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cameraValueLine;

  @NonNull
  public final EditText etRemark;

  /**
   * Declared as a TextView rather than an EditText, so whatever the layout places at et_remark_len
   * must be a TextView or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView etRemarkLen;

  @NonNull
  public final LinearLayoutCompat flBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImgHint;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Only bind calls this, after all thirteen lookups succeed, and it passes the views in the same
   * order the lookups run.
   */
  private WorkFacilityLogAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cameraValueLine, @NonNull EditText etRemark, @NonNull TextView etRemarkLen,
      @NonNull LinearLayoutCompat flBottom, @NonNull Guideline guideline,
      @NonNull RecyclerView rvImage, @NonNull View top, @NonNull TextView tvBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvImgHint,
      @NonNull TextView tvTypeHint, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.cameraValueLine = cameraValueLine;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.rvImage = rvImage;
    this.top = top;
    this.tvBtn = tvBtn;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvImgHint = tvImgHint;
    this.tvTypeHint = tvTypeHint;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFacilityLogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFacilityLogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater resolves the root's layout attributes against it even
    // though nothing is attached yet. Attaching happens only through the addView below, so a null
    // parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.work_facility_log_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFacilityLogAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing resource id. Reaching the return means every one of the thirteen checks
    // passed.
    missingId: {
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

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_img_hint;
      TextView tvImgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImgHint == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. A root View of another type
      // throws ClassCastException here, but only after every child lookup has already succeeded.
      return new WorkFacilityLogAddBinding((ConstraintLayout) rootView, cameraValueLine, etRemark,
          etRemarkLen, flBottom, guideline, rvImage, top, tvBtn, tvCancel, tvDesc, tvImgHint,
          tvTypeHint, tvTypeValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If tv_desc were the
    // first absent view, the message would end in ":id/tv_desc" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
