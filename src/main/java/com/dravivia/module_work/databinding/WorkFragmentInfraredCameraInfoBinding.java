/*
 * Gives typed access to the views of the work_fragment_infrared_camera_info layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which resolves the eleven child views by
 * id in a fixed order and only then builds the object, so a finished instance never holds a null
 * view.
 */
package com.dravivia.module_work.databinding;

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

import com.dravivia.module_work.R;

public final class WorkFragmentInfraredCameraInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvModelNameHint;

  @NonNull
  public final TextView tvModelNameValue;

  @NonNull
  public final TextView tvPurchaseBatchHint;

  @NonNull
  public final TextView tvPurchaseBatchValue;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvSnHint;

  @NonNull
  public final TextView tvSnValue;

  /**
   * Only bind reaches this constructor, and it stores what it gets without further checks.
   */
  private WorkFragmentInfraredCameraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvDel, @NonNull TextView tvEdit,
      @NonNull TextView tvModelNameHint, @NonNull TextView tvModelNameValue,
      @NonNull TextView tvPurchaseBatchHint, @NonNull TextView tvPurchaseBatchValue,
      @NonNull TextView tvRemarkHint, @NonNull TextView tvRemarkValue, @NonNull TextView tvSnHint,
      @NonNull TextView tvSnValue) {
    this.rootView = rootView;
    this.llBtnContainer = llBtnContainer;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvModelNameHint = tvModelNameHint;
    this.tvModelNameValue = tvModelNameValue;
    this.tvPurchaseBatchHint = tvPurchaseBatchHint;
    this.tvPurchaseBatchValue = tvPurchaseBatchValue;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarkValue = tvRemarkValue;
    this.tvSnHint = tvSnHint;
    this.tvSnValue = tvSnValue;
  }

  /**
   * Returns the same ConstraintLayout on every call, with no cast needed by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static WorkFragmentInfraredCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static WorkFragmentInfraredCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still gives the
    // root fitting layout params.
    View root = inflater.inflate(R.layout.work_fragment_infrared_camera_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is reported only after the attach above has already happened.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; another type fails at the final cast with
   * ClassCastException.
   */
  @NonNull
  public static WorkFragmentInfraredCameraInfoBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its id.
    int id;
    missingId: {
      // Resource ids here use underscores while the fields use camel case, so ll_btn_container
      // fills llBtnContainer; search the layout for the underscore form.
      id = R.id.ll_btn_container;
      // A view found under this id but of another type fails the implicit cast on assignment with
      // ClassCastException.
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_model_name_hint;
      TextView tvModelNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNameHint == null) {
        break missingId;
      }

      id = R.id.tv_model_name_value;
      TextView tvModelNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNameValue == null) {
        break missingId;
      }

      id = R.id.tv_purchase_batch_hint;
      TextView tvPurchaseBatchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBatchHint == null) {
        break missingId;
      }

      id = R.id.tv_purchase_batch_value;
      TextView tvPurchaseBatchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBatchValue == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_sn_hint;
      TextView tvSnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSnHint == null) {
        break missingId;
      }

      id = R.id.tv_sn_value;
      TextView tvSnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSnValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new WorkFragmentInfraredCameraInfoBinding((ConstraintLayout) rootView, llBtnContainer,
          tvDel, tvEdit, tvModelNameHint, tvModelNameValue, tvPurchaseBatchHint,
          tvPurchaseBatchValue, tvRemarkHint, tvRemarkValue, tvSnHint, tvSnValue);
    }
    // id still holds the first id that returned null, for example tv_edit when both tv_edit and
    // tv_sn_value are missing, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
