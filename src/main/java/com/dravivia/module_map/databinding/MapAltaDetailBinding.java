/*
 * Binds the views of the map_alta_detail layout, whose root is a NestedScrollView holding a
 * Guideline, an ImageView, a plain View, a LinearProgressIndicator and twelve TextViews. The two
 * inflate overloads lead to bind, which finds sixteen children by id in the listed order and
 * passes them to the private constructor. If any child is absent, the lookup stops at that one and
 * a NullPointerException names its resource id, so no partial binding is ever returned. Callers
 * reach the scroll container through getRoot and the children through the public final fields.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MapAltaDetailBinding implements ViewBinding {
  /**
   * This field is private and is exposed through getRoot, whose NestedScrollView return type
   * narrows the View declared by ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is declared as a plain View, so the lookup accepts any view type the layout gives this
   * id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearProgressIndicator mapProgressBar;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvType;

  /**
   * Receives views that bind has already checked for null, in the same order as the lookups.
   */
  private MapAltaDetailBinding(@NonNull NestedScrollView rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull LinearProgressIndicator mapProgressBar, @NonNull TextView tvContentTitle,
      @NonNull TextView tvDownload, @NonNull TextView tvFileType, @NonNull TextView tvName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvTag, @NonNull TextView tvTagLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.line = line;
    this.mapProgressBar = mapProgressBar;
    this.tvContentTitle = tvContentTitle;
    this.tvDownload = tvDownload;
    this.tvFileType = tvFileType;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvTag = tvTag;
    this.tvTagLabel = tvTagLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAltaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAltaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, because attached inflation
    // would return parent rather than the NestedScrollView root; passing parent still lets its
    // layout params apply.
    View root = inflater.inflate(R.layout.map_alta_detail, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAltaDetailBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view breaks out with its id.
    int id;
    // There are sixteen guarded lookups, and the first null one breaks to the throw below, so
    // later ids are never searched and only one missing id is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      LinearProgressIndicator mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagLabel;
      TextView tvTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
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

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all children have been found.
      return new MapAltaDetailBinding((NestedScrollView) rootView, guideline, ivIcon, line,
          mapProgressBar, tvContentTitle, tvDownload, tvFileType, tvName, tvNameLabel, tvRemark,
          tvRemarkLabel, tvTag, tvTagLabel, tvTime, tvTimeLabel, tvType);
    }
    // For example, if guideline through tvTime are found but tvTimeLabel is not, id equals
    // R.id.tvTimeLabel, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
