/*
 * Binds the work_header_event_manager layout, a ConstraintLayout with three image views, a title
 * and a divider. Both inflate paths inflate the layout and call bind, which fetches the five
 * children by id in field order and passes them to the private constructor. The first child not
 * found stops the search and causes a NullPointerException naming its id, so a returned binding
 * always has all five views set.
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

public final class WorkHeaderEventManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgEventAdd;

  @NonNull
  public final AppCompatImageView imgEventAudit;

  @NonNull
  public final AppCompatImageView imgReceive;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, with every lookup already checked for null.
   */
  private WorkHeaderEventManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgEventAdd, @NonNull AppCompatImageView imgEventAudit,
      @NonNull AppCompatImageView imgReceive, @NonNull AppCompatTextView title,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.imgEventAdd = imgEventAdd;
    this.imgEventAudit = imgEventAudit;
    this.imgReceive = imgReceive;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHeaderEventManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives attachToRoot false; parent supplies layout params, and attachToParent
   * true adds the root with addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static WorkHeaderEventManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_header_event_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field type when assigned, so a mismatched view class under
   * one of these ids throws ClassCastException.
   */
  @NonNull
  public static WorkHeaderEventManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.img_event_add;
      AppCompatImageView imgEventAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgEventAdd == null) {
        break missingId;
      }

      id = R.id.img_event_audit;
      AppCompatImageView imgEventAudit = ViewBindings.findChildViewById(rootView, id);
      if (imgEventAudit == null) {
        break missingId;
      }

      id = R.id.img_receive;
      AppCompatImageView imgReceive = ViewBindings.findChildViewById(rootView, id);
      if (imgReceive == null) {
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

      // The root is cast to ConstraintLayout only after all five children are found.
      return new WorkHeaderEventManagerBinding((ConstraintLayout) rootView, imgEventAdd,
          imgEventAudit, imgReceive, title, vDivider);
    }
    // Example: if img_receive is missing, the two lookups before it succeed, id stays
    // R.id.img_receive, and the message names it in package:id/img_receive form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
