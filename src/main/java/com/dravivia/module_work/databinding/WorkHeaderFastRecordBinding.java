/*
 * Binds the work_header_fast_record layout, a ConstraintLayout with two image views and a title.
 * The inflate methods inflate the layout and pass the root to bind, which finds the three children
 * by id and constructs the object; if any is missing, bind throws with that id's resource name.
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

public final class WorkHeaderFastRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgIdentify;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind once all three views are found.
   */
  private WorkHeaderFastRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgIdentify,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgIdentify = imgIdentify;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHeaderFastRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must be
   * non-null in that case; the inflater itself never attaches.
   */
  @NonNull
  public static WorkHeaderFastRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_header_fast_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id; a view of the wrong class under
   * one of these ids throws ClassCastException on assignment.
   */
  @NonNull
  public static WorkHeaderFastRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_identify;
      AppCompatImageView imgIdentify = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentify == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WorkHeaderFastRecordBinding((ConstraintLayout) rootView, imgAdd, imgIdentify,
          title);
    }
    // Example: if img_identify is absent, img_add is found, id remains R.id.img_identify, and the
    // message names it in package:id/img_identify form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
