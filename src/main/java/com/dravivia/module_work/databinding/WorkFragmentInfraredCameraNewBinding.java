/*
 * Wraps the views of the work_fragment_infrared_camera_new layout, whose root is a
 * ConstraintLayout, in final public fields. Either inflate overload creates the tree and hands it
 * to bind. bind resolves fourteen children by id and stops at the first one missing; otherwise it
 * calls the private constructor, so every field of a built instance refers to a view inside that
 * tree.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkFragmentInfraredCameraNewBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as TextView, not EditText, despite its prefix; only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView etRemarkLen;

  @NonNull
  public final EditText etSn;

  /**
   * A ConstraintLayout Guideline, a helper view that positions constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * modelValueLine, snValueLine and top are plain Views, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View modelValueLine;

  @NonNull
  public final View snValueLine;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBnHint;

  @NonNull
  public final TextView tvBnValue;

  @NonNull
  public final TextView tvBtm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvModelHint;

  @NonNull
  public final TextView tvModelValue;

  @NonNull
  public final TextView tvSnHint;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private WorkFragmentInfraredCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull TextView etRemarkLen, @NonNull EditText etSn,
      @NonNull Guideline guideline, @NonNull View modelValueLine, @NonNull View snValueLine,
      @NonNull View top, @NonNull TextView tvBnHint, @NonNull TextView tvBnValue,
      @NonNull TextView tvBtm, @NonNull TextView tvCancel, @NonNull TextView tvModelHint,
      @NonNull TextView tvModelValue, @NonNull TextView tvSnHint) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.etSn = etSn;
    this.guideline = guideline;
    this.modelValueLine = modelValueLine;
    this.snValueLine = snValueLine;
    this.top = top;
    this.tvBnHint = tvBnHint;
    this.tvBnValue = tvBnValue;
    this.tvBtm = tvBtm;
    this.tvCancel = tvCancel;
    this.tvModelHint = tvModelHint;
    this.tvModelValue = tvModelValue;
    this.tvSnHint = tvSnHint;
  }

  /**
   * Returns the stored root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without parent-derived layout params.
   */
  @NonNull
  public static WorkFragmentInfraredCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView on it throws
   * NullPointerException.
   */
  @NonNull
  public static WorkFragmentInfraredCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the addView below so both overloads
    // share the same bind step.
    View root = inflater.inflate(R.layout.work_fragment_infrared_camera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding all fourteen ids below; otherwise this
   * throws instead of returning.
   */
  @NonNull
  public static WorkFragmentInfraredCameraNewBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its id.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the lookup that
    // failed.
    missingId: {
      // Lookups follow a fixed order, so if et_sn and tv_cancel were both missing, id stops at
      // et_sn and only that one is reported.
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

      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The generic lookup result is cast to Guideline on assignment, so a different view type
      // under this id throws ClassCastException instead of breaking out.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.model_value_line;
      View modelValueLine = ViewBindings.findChildViewById(rootView, id);
      if (modelValueLine == null) {
        break missingId;
      }

      id = R.id.sn_value_line;
      View snValueLine = ViewBindings.findChildViewById(rootView, id);
      if (snValueLine == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_bn_hint;
      TextView tvBnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBnHint == null) {
        break missingId;
      }

      id = R.id.tv_bn_value;
      TextView tvBnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBnValue == null) {
        break missingId;
      }

      id = R.id.tv_btm;
      TextView tvBtm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_model_hint;
      TextView tvModelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModelHint == null) {
        break missingId;
      }

      id = R.id.tv_model_value;
      TextView tvModelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModelValue == null) {
        break missingId;
      }

      id = R.id.tv_sn_hint;
      TextView tvSnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSnHint == null) {
        break missingId;
      }

      // The unchecked cast of rootView happens here, after all child lookups have passed.
      return new WorkFragmentInfraredCameraNewBinding((ConstraintLayout) rootView, etRemark,
          etRemarkLen, etSn, guideline, modelValueLine, snValueLine, top, tvBnHint, tvBnValue,
          tvBtm, tvCancel, tvModelHint, tvModelValue, tvSnHint);
    }
    // getResourceName gives the full name for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that name, for example one ending in id/et_sn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
