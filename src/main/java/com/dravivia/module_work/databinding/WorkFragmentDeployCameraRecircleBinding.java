/*
 * Binds the views of the work_fragment_deploy_camera_recircle layout to typed final fields, so
 * callers can reach them without their own lookups. Both inflate overloads end in bind. bind
 * checks each of the twenty required children, casts it to its declared type, and hands them all
 * to the private constructor in one step. An instance holds only these references and the root,
 * and bind is the only way to build one. A layout missing any of the twenty ids makes bind throw
 * rather than return a partly filled binding.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elranix.lib_base.widget.SwitchButtonISO;
import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkFragmentDeployCameraRecircleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is cast from the view passed to bind, so the
   * layout's top element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cameraValueLine;

  @NonNull
  public final ConstraintLayout clReasonContainer;

  @NonNull
  public final View errLine;

  /**
   * Typed as a TextView, so it offers no editing; the only EditText in this binding is
   * tvRemarkValue.
   */
  @NonNull
  public final TextView etRemarkLen;

  /**
   * Guidelines only position other children inside the ConstraintLayout, but they are still
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout llBtnContainer;

  /**
   * Cast to the lib_base widget SwitchButtonISO; changing that element's class in the layout
   * without changing this type gives a ClassCastException in bind.
   */
  @NonNull
  public final SwitchButtonISO swRecycle;

  @NonNull
  public final View timeValueLine;

  @NonNull
  public final TextView tvCameraHint;

  @NonNull
  public final TextView tvCameraValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvErrHint;

  @NonNull
  public final TextView tvErrReasonHint;

  @NonNull
  public final TextView tvErrReasonValue;

  @NonNull
  public final TextView tvOk;

  /**
   * The one EditText here, whatever its prefix suggests; getText on it returns an Editable rather
   * than a plain CharSequence.
   */
  @NonNull
  public final EditText tvRemarkValue;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is a
   * non-null view of the stated type.
   */
  private WorkFragmentDeployCameraRecircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cameraValueLine, @NonNull ConstraintLayout clReasonContainer,
      @NonNull View errLine, @NonNull TextView etRemarkLen, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull LinearLayout llBtnContainer,
      @NonNull SwitchButtonISO swRecycle, @NonNull View timeValueLine,
      @NonNull TextView tvCameraHint, @NonNull TextView tvCameraValue, @NonNull TextView tvCancel,
      @NonNull TextView tvErr, @NonNull TextView tvErrHint, @NonNull TextView tvErrReasonHint,
      @NonNull TextView tvErrReasonValue, @NonNull TextView tvOk, @NonNull EditText tvRemarkValue,
      @NonNull TextView tvTimeHint, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.cameraValueLine = cameraValueLine;
    this.clReasonContainer = clReasonContainer;
    this.errLine = errLine;
    this.etRemarkLen = etRemarkLen;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.llBtnContainer = llBtnContainer;
    this.swRecycle = swRecycle;
    this.timeValueLine = timeValueLine;
    this.tvCameraHint = tvCameraHint;
    this.tvCameraValue = tvCameraValue;
    this.tvCancel = tvCancel;
    this.tvErr = tvErr;
    this.tvErrHint = tvErrHint;
    this.tvErrReasonHint = tvErrReasonHint;
    this.tvErrReasonValue = tvErrReasonValue;
    this.tvOk = tvOk;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTimeHint = tvTimeHint;
    this.tvTimeValue = tvTimeValue;
  }

  /**
   * Returns the root that was handed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a
   * container; inflate(inflater) behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static WorkFragmentDeployCameraRecircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is later added to it with
   * addView.
   */
  @NonNull
  public static WorkFragmentDeployCameraRecircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent can still supply layout params, yet the
    // returned view stays the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.work_fragment_deploy_camera_recircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a child is missing, the view is already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static WorkFragmentDeployCameraRecircleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource it
    // was searching for. That skips the constructor and lands on the throw below; when several
    // children are absent, this order decides which one is reported, starting with
    // camera_value_line.
    missingId: {
      id = R.id.camera_value_line;
      View cameraValueLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraValueLine == null) {
        break missingId;
      }

      id = R.id.cl_reason_container;
      ConstraintLayout clReasonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReasonContainer == null) {
        break missingId;
      }

      id = R.id.err_line;
      View errLine = ViewBindings.findChildViewById(rootView, id);
      if (errLine == null) {
        break missingId;
      }

      id = R.id.et_remark_len;
      TextView etRemarkLen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLen == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.sw_recycle;
      SwitchButtonISO swRecycle = (SwitchButtonISO) ViewBindings.findChildViewById(rootView, id);
      if (swRecycle == null) {
        break missingId;
      }

      id = R.id.time_value_line;
      View timeValueLine = ViewBindings.findChildViewById(rootView, id);
      if (timeValueLine == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_value;
      TextView tvCameraValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErr;
      TextView tvErr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_err_hint;
      TextView tvErrHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrHint == null) {
        break missingId;
      }

      id = R.id.tv_err_reason_hint;
      TextView tvErrReasonHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrReasonHint == null) {
        break missingId;
      }

      id = R.id.tv_err_reason_value;
      TextView tvErrReasonValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      EditText tvRemarkValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. bind accepts any View, but this cast fails
      // unless the root is a ConstraintLayout.
      return new WorkFragmentDeployCameraRecircleBinding((ConstraintLayout) rootView, cameraValueLine,
          clReasonContainer, errLine, etRemarkLen, guideline, guideline1, llBtnContainer, swRecycle,
          timeValueLine, tvCameraHint, tvCameraValue, tvCancel, tvErr, tvErrHint, tvErrReasonHint,
          tvErrReasonValue, tvOk, tvRemarkValue, tvTimeHint, tvTimeValue);
    }
    // getResourceName gives the full package:type/entry form, so a layout lacking tv_ok yields a
    // name ending in :id/tv_ok. An id unknown to these resources would instead raise
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, so callers that guard inflation must
    // catch this type to see the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
