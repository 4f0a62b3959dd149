/*
 * Binds the map_altas_list_drawerlayout layout: a ConstraintLayout root holding one EditText,
 * three ImageViews, two plain Views and six TextViews. inflate builds the tree, and bind collects
 * the twelve children by id into final fields through the private constructor. The lookup order
 * matches the field order. The first absent child aborts binding with a NullPointerException that
 * names it, so a binding object always has every field set.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapAltasListDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivRelTask;

  /**
   * line1 and line4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTag;

  private MapAltasListDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull ImageView ivDate,
      @NonNull ImageView ivRelTask, @NonNull View line1, @NonNull View line4,
      @NonNull TextView tvConfirm, @NonNull TextView tvDateLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvReset, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivRelTask = ivRelTask;
    this.line1 = line1;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvReset = tvReset;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAltasListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAltasListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the return value is the layout root; parent is still
    // passed for layout params and is attached to explicitly next when requested.
    View root = inflater.inflate(R.layout.map_altas_list_drawerlayout, parent, false);
    // This requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAltasListDrawerlayoutBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // Ids here mix snake_case (tv_confirm, tv_reset) and camelCase, while the fields are all
      // camelCase, so search the layout by the R.id name, not by the field name.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed, and the root must be a
      // ConstraintLayout or the cast throws.
      return new MapAltasListDrawerlayoutBinding((ConstraintLayout) rootView, etName, ivClose,
          ivDate, ivRelTask, line1, line4, tvConfirm, tvDateLabel, tvFilterTitle, tvRelTaskLabel,
          tvReset, tvTag);
    }
    // For example, if etName through tvConfirm are found but tvDateLabel is missing, id is
    // R.id.tvDateLabel and the message carries its resource name; tvFilterTitle and the later
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
