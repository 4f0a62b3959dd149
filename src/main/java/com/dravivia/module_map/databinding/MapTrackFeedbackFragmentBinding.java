/*
 * Wraps the map_track_feedback_fragment layout, whose root is a NestedScrollView, and exposes
 * fifteen of its views as public final fields so callers do not repeat id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every required id and only then
 * calls the private constructor. bind can also be called directly on a view that was inflated
 * elsewhere. Once built, the object holds nothing but these references, and getRoot returns the
 * same root that bind received.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTrackFeedbackFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as NestedScrollView because bind casts
   * the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView etRemarkLen;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFileTypeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadLabel;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private MapTrackFeedbackFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etRemark, @NonNull TextView etRemarkLen, @NonNull ImageView ivType,
      @NonNull ImageView ivUpload, @NonNull View line, @NonNull LinearLayout llUpload,
      @NonNull RecyclerView rvFile, @NonNull TextView tvBtn, @NonNull TextView tvCancel,
      @NonNull TextView tvFileTypeLabel, @NonNull TextView tvRemarkLabel, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel, @NonNull TextView tvUpload, @NonNull TextView tvUploadLabel) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.ivType = ivType;
    this.ivUpload = ivUpload;
    this.line = line;
    this.llUpload = llUpload;
    this.rvFile = rvFile;
    this.tvBtn = tvBtn;
    this.tvCancel = tvCancel;
    this.tvFileTypeLabel = tvFileTypeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
    this.tvUpload = tvUpload;
    this.tvUploadLabel = tvUploadLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent from which to build layout params, so the
   * root's layout_ attributes are dropped until the view is added to a container.
   */
  @NonNull
  public static MapTrackFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params and never attaches there. Attaching is
    // left to addView below, so the view passed to bind is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.map_track_feedback_fragment, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload passes false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackFeedbackFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks to the error path after this block. The block itself can only exit
    // by return or break.
    missingId: {
      id = R.id.etRemark;
      // findChildViewById searches the views under rootView. If two views share an id, the first
      // match in tree order is returned.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etRemarkLen;
      TextView etRemarkLen = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLen == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFileTypeLabel;
      TextView tvFileTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadLabel;
      TextView tvUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLabel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root of the view passed in is not a NestedScrollView.
      return new MapTrackFeedbackFragmentBinding((NestedScrollView) rootView, etRemark, etRemarkLen,
          ivType, ivUpload, line, llUpload, rvFile, tvBtn, tvCancel, tvFileTypeLabel, tvRemarkLabel,
          tvType, tvTypeLabel, tvUpload, tvUploadLabel);
    }
    // Example: if tvCancel is absent, the first eight lookups succeed and id is left at
    // R.id.tv_cancel. The message then reads "Missing required view with ID:
    // <package>:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
