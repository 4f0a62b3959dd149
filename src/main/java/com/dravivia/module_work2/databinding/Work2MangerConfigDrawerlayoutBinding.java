/*
 * Binds the drawer layout work2_manger_config_drawerlayout to typed view references. inflate
 * builds the view tree from that resource and hands its root to bind. bind looks up thirteen child
 * views by id and passes them, with the root, to the private constructor. The root must be a
 * ConstraintLayout and every listed id must be present, or bind throws instead of returning a
 * partial binding.
 */
package com.dravivia.module_work2.databinding;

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

import com.dravivia.module_work2.R;

public final class Work2MangerConfigDrawerlayoutBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed only through getRoot, so callers receive it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility setting is applied to the views
   * it references.
   */
  @NonNull
  public final Group collectionGroup;

  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivSpeciesCollection;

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
   * Private, so instances come only from bind, which passes views that were all found under the
   * same root.
   */
  private Work2MangerConfigDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static Work2MangerConfigDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2MangerConfigDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.work2_manger_config_drawerlayout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order, so a layout missing several of them reports only the
   * earliest one in this sequence.
   */
  @NonNull
  public static Work2MangerConfigDrawerlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new Work2MangerConfigDrawerlayoutBinding((ConstraintLayout) rootView,
          collectionGroup, ivClose, ivManager, ivSpeciesCollection, line1, line2, tvConfirm,
          tvFilterTitle, tvManager, tvManagerLabel, tvReset, tvSpeciesCollection,
          tvSpeciesCollectionLabel);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if ivManager
    // is absent, collectionGroup and ivClose were found and the message names the resource for
    // R.id.ivManager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
