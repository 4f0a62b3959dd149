/*
 * Binds the map_track_record_item layout, rooted at a ConstraintLayout, to fifteen public final
 * view fields, among them a Guideline and a nested ConstraintLayout named top. Control runs from
 * either inflate overload into bind, which looks up each id in a fixed order and stops at the
 * first one it cannot find. When all are present, bind hands them to the private constructor. The
 * object keeps only these references, so a caller holding an inflated view can keep its binding
 * and write new data into the same fields without calling bind again.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTrackRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline positions other views and is not drawn. bind still requires it, so deleting it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivSyncFlag;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * Nested inside the root. Its children are found in the same pass because findViewById descends
   * through nested view groups.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeLabel;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvSyncFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private MapTrackRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView ivSyncFlag, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTimeLabel, @NonNull TextView tvRelTask,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvSyncFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivSyncFlag = ivSyncFlag;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeLabel = tvRecordTimeLabel;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvSyncFlag = tvSyncFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a parent until a
   * container adds it.
   */
  @NonNull
  public static MapTrackRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the returned
    // view stays the item root, which bind needs.
    View root = inflater.inflate(R.layout.map_track_record_item, parent, false);
    // Attaching requires a non-null parent; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackRecordItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path reads it to name the missing view.
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor call.
    missingId: {
      id = R.id.guide;
      // Only views under rootView are searched. For duplicate ids, the first match in tree order
      // wins.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_sync_flag;
      ImageView ivSyncFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncFlag == null) {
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
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserLabel;
      TextView tvCreateUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserLabel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeLabel;
      TextView tvRecordTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvRelTask;
      TextView tvRelTask = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTask == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_sync_flag;
      TextView tvSyncFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fifteen views were found. The cast fails with ClassCastException unless rootView is a
      // ConstraintLayout.
      return new MapTrackRecordItemBinding((ConstraintLayout) rootView, guide, ivSyncFlag,
          ivTopRight, line, top, tvCreateUser, tvCreateUserLabel, tvDistance, tvDistanceLabel,
          tvRecordTime, tvRecordTimeLabel, tvRelTask, tvRelTaskLabel, tvSyncFlag, tvTitle);
    }
    // Example: a layout lacking tv_sync_flag passes the first thirteen lookups, so id is
    // R.id.tv_sync_flag. The message is then "Missing required view with ID:
    // <package>:id/tv_sync_flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
