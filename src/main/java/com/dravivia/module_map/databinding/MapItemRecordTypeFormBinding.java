/*
 * Binds the map_item_record_type_form layout, a ConstraintLayout root with eight required
 * children: a nested ConstraintLayout, a LinearLayoutCompat, an AppCompatImageView, an ImageView,
 * a plain View and three TextViews. Every field, parameter and return is marked @NonNull, and bind
 * is what makes those marks hold. It resolves clForm, img_form_icon, ivArrow, line, llName, name,
 * tvBatch and tvRequireMark in that order and throws before construction if any is absent. inflate
 * only creates the tree and delegates to bind.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemRecordTypeFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final AppCompatImageView imgFormIcon;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout puts under this
   * id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvRequireMark;

  private MapItemRecordTypeFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clForm, @NonNull AppCompatImageView imgFormIcon,
      @NonNull ImageView ivArrow, @NonNull View line, @NonNull LinearLayoutCompat llName,
      @NonNull TextView name, @NonNull TextView tvBatch, @NonNull TextView tvRequireMark) {
    this.rootView = rootView;
    this.clForm = clForm;
    this.imgFormIcon = imgFormIcon;
    this.ivArrow = ivArrow;
    this.line = line;
    this.llName = llName;
    this.name = name;
    this.tvBatch = tvBatch;
    this.tvRequireMark = tvRequireMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemRecordTypeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemRecordTypeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_record_type_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemRecordTypeFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix camelCase, such as clForm and ivArrow, with snake_case, such as img_form_icon.
      // Each R.id field name follows the id spelled in the layout, so renaming one there means
      // changing it here too.
      id = R.id.clForm;
      ConstraintLayout clForm = ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.img_form_icon;
      AppCompatImageView imgFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvRequireMark;
      TextView tvRequireMark = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireMark == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so the @NonNull constructor parameters are
      // always satisfied. The root cast requires the layout's top view to be a ConstraintLayout.
      return new MapItemRecordTypeFormBinding((ConstraintLayout) rootView, clForm, imgFormIcon,
          ivArrow, line, llName, name, tvBatch, tvRequireMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
