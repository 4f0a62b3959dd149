/*
 * Binds the work_header_camera layout, a ConstraintLayout holding two image views, a title and a
 * divider. The inflate methods inflate the layout and pass its root to bind, which finds the four
 * children by id and builds the object through the private constructor. A missing child makes bind
 * throw, so callers receive either every view or an exception.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkHeaderCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddDeploy;

  @NonNull
  public final AppCompatImageView imgAddDevice;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View vDivider;

  /**
   * Called only from bind after all four lookups succeed.
   */
  private WorkHeaderCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAddDeploy, @NonNull AppCompatImageView imgAddDevice,
      @NonNull AppCompatTextView title, @NonNull View vDivider) {
    this.rootView = rootView;
    this.imgAddDeploy = imgAddDeploy;
    this.imgAddDevice = imgAddDevice;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHeaderCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; with attachToParent true, parent.addView does it
   * afterwards and parent must then be non-null.
   */
  @NonNull
  public static WorkHeaderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_header_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched in field order; a view of the wrong class under an expected id throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static WorkHeaderCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips the constructor, and id is left at the id that was not
    // found.
    missingId: {
      id = R.id.img_add_deploy;
      AppCompatImageView imgAddDeploy = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDeploy == null) {
        break missingId;
      }

      id = R.id.img_add_device;
      AppCompatImageView imgAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDevice == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new WorkHeaderCameraBinding((ConstraintLayout) rootView, imgAddDeploy, imgAddDevice,
          title, vDivider);
    }
    // Example: if img_add_device is absent, img_add_deploy is found, id stays at
    // R.id.img_add_device, and the message names it in package:id/img_add_device form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
