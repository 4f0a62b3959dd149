/*
 * Binds the views of the manager filter drawer layout in the same way: inflate or bind, one lookup
 * per required id, and a failure on the first id that is missing. Each field is a final reference
 * set once in the private constructor, and the root is the layout's ConstraintLayout.
 */
package com.dravivia.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.drm.R;

/**
 * Instances exist only after bind finds all 13 required children, so no field is null.
 */
public final class DrmMangerConfigDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group collectionGroup;

  /**
   * Typed as FrameLayout, not ImageView, so image calls are not available on it without changing
   * the layout.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivSpeciesCollection;

  /**
   * Plain View references with no more specific type, so only View methods are available on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvManagerLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeciesCollection;

  @NonNull
  public final TextView tvSpeciesCollectionLabel;

  /**
   * Called only from bind, after every lookup has passed its null check.
   */
  private DrmMangerConfigDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group collectionGroup, @NonNull FrameLayout ivClose, @NonNull ImageView ivManager,
      @NonNull ImageView ivSpeciesCollection, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvConfirm, @NonNull TextView tvFilterTitle, @NonNull TextView tvManager,
      @NonNull TextView tvManagerLabel, @NonNull TextView tvReset,
      @NonNull TextView tvSpeciesCollection, @NonNull TextView tvSpeciesCollectionLabel) {
    this.rootView = rootView;
    this.collectionGroup = collectionGroup;
    this.ivClose = ivClose;
    this.ivManager = ivManager;
    this.ivSpeciesCollection = ivSpeciesCollection;
    this.line1 = line1;
    this.line2 = line2;
    this.tvConfirm = tvConfirm;
    this.tvFilterTitle = tvFilterTitle;
    this.tvManager = tvManager;
    this.tvManagerLabel = tvManagerLabel;
    this.tvReset = tvReset;
    this.tvSpeciesCollection = tvSpeciesCollection;
    this.tvSpeciesCollectionLabel = tvSpeciesCollectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrmMangerConfigDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmMangerConfigDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout itself; when attachToParent is true, a
    // null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.drm_manger_config_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout; any other root type fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static DrmMangerConfigDrawerlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the exact view that was not
      // found.
      id = R.id.collectionGroup;
      Group collectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (collectionGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivManager;
      ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.ivSpeciesCollection;
      ImageView ivSpeciesCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeciesCollection == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The layout id is spelled tv_confirm while the field is tvConfirm; the lookup uses the id
      // as written, so renaming the id in the layout requires changing this reference too.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvManagerLabel;
      TextView tvManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerLabel == null) {
        break missingId;
      }

      // The same id spelling rule applies here: R.id.tv_reset feeds the tvReset field.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSpeciesCollection;
      TextView tvSpeciesCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesCollection == null) {
        break missingId;
      }

      id = R.id.tvSpeciesCollectionLabel;
      TextView tvSpeciesCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesCollectionLabel == null) {
        break missingId;
      }

      // Positional arguments must follow the constructor order; the 9 TextView, ImageView and View
      // arguments that share a type can be swapped without any compile error.
      return new DrmMangerConfigDrawerlayoutBinding((ConstraintLayout) rootView, collectionGroup,
          ivClose, ivManager, ivSpeciesCollection, line1, line2, tvConfirm, tvFilterTitle,
          tvManager, tvManagerLabel, tvReset, tvSpeciesCollection, tvSpeciesCollectionLabel);
    }
    // The resource name, such as package:id/tvManager when that view is missing, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
