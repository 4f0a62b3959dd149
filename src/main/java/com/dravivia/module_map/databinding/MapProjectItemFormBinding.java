/*
 * Binds the map_project_item_form layout, rooted at a ConstraintLayout, and exposes its seven
 * child views, including a nested ConstraintLayout, two images, two divider views and two texts.
 * inflate builds the layout and passes it to bind. bind looks each child up in order and throws
 * with the name of the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapProjectItemFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from the one returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView imgFormIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  /**
   * Reached only from bind once all seven views have been found.
   */
  private MapProjectItemFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clForm, @NonNull TextView header,
      @NonNull AppCompatImageView imgFormIcon, @NonNull ImageView ivArrow, @NonNull View line,
      @NonNull View line2, @NonNull TextView name) {
    this.rootView = rootView;
    this.clForm = clForm;
    this.header = header;
    this.imgFormIcon = imgFormIcon;
    this.ivArrow = ivArrow;
    this.line = line;
    this.line2 = line2;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapProjectItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapProjectItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater; the
    // addView call below does that when asked.
    View root = inflater.inflate(R.layout.map_project_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child and ClassCastException when rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static MapProjectItemFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clForm;
      ConstraintLayout clForm = ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The layout ID img_form_icon differs in spelling from the field name imgFormIcon, so the ID
      // must be used when referring to this view in the layout.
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

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout.
      return new MapProjectItemFormBinding((ConstraintLayout) rootView, clForm, header, imgFormIcon,
          ivArrow, line, line2, name);
    }
    // id still holds the failed lookup's ID here, e.g. R.id.ivArrow if the arrow image is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
