/*
 * Wraps the records item layout, whose root is a ConstraintLayout, and exposes thirteen required
 * children as final fields: a Guideline, an ImageView, a plain View, a nested ConstraintLayout and
 * nine TextViews. Both inflate overloads pass the inflated root to bind, which finds each child by
 * id in a fixed order. bind throws a NullPointerException naming the first id it cannot find, and
 * constructs the binding only when every child is present.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2SoilCollectionRecordsItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * Found under the snake_case id iv_top_right while the field is camel-cased, so renaming that id
   * in the layout changes this field's name.
   */
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * A second ConstraintLayout inside the root. It is located as a descendant by id, so it is a
   * different view from rootView even though the two share a class.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrackNameLabel;

  @NonNull
  public final TextView tvUploadState;

  private Work2SoilCollectionRecordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTrackName,
      @NonNull TextView tvTrackNameLabel, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvTitle = tvTitle;
    this.tvTrackName = tvTrackName;
    this.tvTrackNameLabel = tvTrackNameLabel;
    this.tvUploadState = tvUploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SoilCollectionRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SoilCollectionRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done separately below so that bind
    // always receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.work2_soil_collection_records_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SoilCollectionRecordsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id at the first view that was not found, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top;
      // The nested layout must really be a ConstraintLayout. A view of another class under this id
      // throws ClassCastException at this assignment.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvRecordUser;
      TextView tvRecordUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUser == null) {
        break missingId;
      }

      id = R.id.tvRecordUserLabel;
      TextView tvRecordUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUserLabel == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRefLabel;
      TextView tvRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      id = R.id.tvTrackNameLabel;
      TextView tvTrackNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNameLabel == null) {
        break missingId;
      }

      id = R.id.tvUploadState;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded. The cast fails with
      // ClassCastException if bind received a root that is not a ConstraintLayout.
      return new Work2SoilCollectionRecordsItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvRecordUser, tvRecordUserLabel, tvRef, tvRefLabel,
          tvTitle, tvTrackName, tvTrackNameLabel, tvUploadState);
    }
    // Reports the missing view by its resource name, not its numeric id, and no binding is
    // returned when any child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
