/*
 * Binds work_micor_station_recycle_list_item: a ConstraintLayout root holding a Guideline and six
 * TextViews arranged as label and value pairs for remark, status and time. inflate builds the tree
 * and hands its root to bind. bind looks up all seven children by id in a fixed order and returns
 * a binding only if every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id in that order. The fields are final and set once by the private constructor, so
 * a binding keeps referring to the views it was built with.
 */
package com.dravivia.module_work.databinding;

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

import com.dravivia.module_work.R;

public final class WorkMicorStationRecycleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is a view in the hierarchy, so it is found by id like the text
   * fields.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView tvRecycleRemark;

  @NonNull
  public final TextView tvRecycleRemarkLabel;

  @NonNull
  public final TextView tvRecycleStatus;

  @NonNull
  public final TextView tvRecycleStatusLabel;

  @NonNull
  public final TextView tvRecycleTime;

  @NonNull
  public final TextView tvRecycleTimeLabel;

  private WorkMicorStationRecycleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull TextView tvRecycleRemark,
      @NonNull TextView tvRecycleRemarkLabel, @NonNull TextView tvRecycleStatus,
      @NonNull TextView tvRecycleStatusLabel, @NonNull TextView tvRecycleTime,
      @NonNull TextView tvRecycleTimeLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.tvRecycleRemark = tvRecycleRemark;
    this.tvRecycleRemarkLabel = tvRecycleRemarkLabel;
    this.tvRecycleStatus = tvRecycleStatus;
    this.tvRecycleStatusLabel = tvRecycleStatusLabel;
    this.tvRecycleTime = tvRecycleTime;
    this.tvRecycleTimeLabel = tvRecycleTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMicorStationRecycleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMicorStationRecycleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while
    // returning the root itself for bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.work_micor_station_recycle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMicorStationRecycleListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these seven lookups decides which id the exception names. For example, with
      // tvRecycleStatus and tvRecycleTime both missing, the break happens at tvRecycleStatus, so
      // that id is reported and tvRecycleTime is never tried.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.tvRecycleRemark;
      TextView tvRecycleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleRemark == null) {
        break missingId;
      }

      id = R.id.tvRecycleRemarkLabel;
      TextView tvRecycleRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvRecycleStatus;
      TextView tvRecycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleStatus == null) {
        break missingId;
      }

      id = R.id.tvRecycleStatusLabel;
      TextView tvRecycleStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvRecycleTime;
      TextView tvRecycleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleTime == null) {
        break missingId;
      }

      // The last lookup; reaching past it means all seven children exist.
      id = R.id.tvRecycleTimeLabel;
      TextView tvRecycleTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleTimeLabel == null) {
        break missingId;
      }

      // The root is cast after all lookups. A missing child is therefore reported before a root
      // that is not a ConstraintLayout fails with ClassCastException.
      return new WorkMicorStationRecycleListItemBinding((ConstraintLayout) rootView, guide,
          tvRecycleRemark, tvRecycleRemarkLabel, tvRecycleStatus, tvRecycleStatusLabel, tvRecycleTime,
          tvRecycleTimeLabel);
    }
    // id still names the lookup that returned null, converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
