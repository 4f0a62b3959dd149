/*
 * Binds the work2_loc_sign_in_record_item layout, whose root is a ConstraintLayout, to typed
 * references for 12 child views. Either inflate overload inflates the layout and passes the root
 * to bind, which looks up each ID in field order. If all 12 are found it builds the binding;
 * otherwise it throws, naming the first missing ID.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Only bind creates instances, and every field is final, so a binding's references never change.
 */
public final class Work2LocSignInRecordItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline that only anchors other views; bind still fails if it is missing.
   */
  @NonNull
  public final Guideline guide;

  /**
   * Typed as plain View, so only base View methods apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvSignEventType;

  @NonNull
  public final TextView tvSignEventTypeLabel;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvSignTypeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadState;

  private Work2LocSignInRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull View line, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvSignEventType,
      @NonNull TextView tvSignEventTypeLabel, @NonNull TextView tvSignType,
      @NonNull TextView tvSignTypeLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.line = line;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvSignEventType = tvSignEventType;
    this.tvSignEventTypeLabel = tvSignEventTypeLabel;
    this.tvSignType = tvSignType;
    this.tvSignTypeLabel = tvSignTypeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.tvUploadState = tvUploadState;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static Work2LocSignInRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static Work2LocSignInRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still yields layout params from parent, while returning the
    // inflated root itself for bind.
    View root = inflater.inflate(R.layout.work2_loc_sign_in_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere from this layout, not only through inflate.
   */
  @NonNull
  public static Work2LocSignInRecordItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If tvTitle and
    // tvUploadState were both absent, only tvTitle would be reported.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tvSignEventType;
      TextView tvSignEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignEventType == null) {
        break missingId;
      }

      id = R.id.tvSignEventTypeLabel;
      TextView tvSignEventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignEventTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvSignType;
      TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tvSignTypeLabel;
      TextView tvSignTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadState;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Work2LocSignInRecordItemBinding((ConstraintLayout) rootView, guide, line,
          tvRecordUser, tvRecordUserLabel, tvSignEventType, tvSignEventTypeLabel, tvSignType,
          tvSignTypeLabel, tvTime, tvTimeLabel, tvTitle, tvUploadState);
    }
    // Only reached by a break. The ID is turned into its resource name for the message, and a
    // nameless ID makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
