/*
 * Binds the species_em_add layout: a ConstraintLayout root plus eleven child views, among them an
 * EditText, a RecyclerView and several TextViews, each exposed as a public final field. The static
 * inflate methods create the view tree and delegate to bind. bind is also the entry point for a
 * tree inflated elsewhere, and it returns a fully populated instance or throws, never a partly
 * filled one.
 */
package com.dravivia.species.databinding;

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

import com.dravivia.species.R;

public final class SpeciesEmAddBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView etRemarkLen;

  @NonNull
  public final LinearLayoutCompat flBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvRelRecord;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAddRel;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Only bind calls this, after confirming every view exists, so no field is ever null.
   */
  private SpeciesEmAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull TextView etRemarkLen, @NonNull LinearLayoutCompat flBottom,
      @NonNull Guideline guideline, @NonNull RecyclerView rvRelRecord, @NonNull View top,
      @NonNull TextView tvAddRel, @NonNull TextView tvBtn, @NonNull TextView tvCancel,
      @NonNull TextView tvTypeHint, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.rvRelRecord = rvRelRecord;
    this.top = top;
    this.tvAddRel = tvAddRel;
    this.tvBtn = tvBtn;
    this.tvCancel = tvCancel;
    this.tvTypeHint = tvTypeHint;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static SpeciesEmAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, parent.addView runs on it.
   * The inflater still receives parent, so layout attributes of the root element become layout
   * parameters of the matching type.
   */
  @NonNull
  public static SpeciesEmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.species_em_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so the exception reports only that
   * one view even if several are absent. Example: if both tv_btn and tv_cancel are missing, seven
   * lookups succeed, id is left at R.id.tv_btn, and tv_cancel is never checked.
   */
  @NonNull
  public static SpeciesEmAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids such as et_remark use underscores, while the field etRemark is the camelCase form of
      // the id.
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

      id = R.id.rvRelRecord;
      RecyclerView rvRelRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRelRecord == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddRel;
      TextView tvAddRel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRel == null) {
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

      return new SpeciesEmAddBinding((ConstraintLayout) rootView, etRemark, etRemarkLen, flBottom,
          guideline, rvRelRecord, top, tvAddRel, tvBtn, tvCancel, tvTypeHint, tvTypeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
