/*
 * Gives typed access to the views of the map_fragment_user_track layout: a ConstraintLayout root
 * containing a date container, a bottom LinearLayout and eight TextViews for dates, totals and
 * averages. The inflate methods inflate the layout and pass the root to bind. bind finds each
 * child by id in a fixed order, throws a NullPointerException naming the first one it cannot find,
 * and otherwise builds an immutable instance.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

/**
 * Every public field is final and non-null once bind returns, and the root is reached through
 * getRoot.
 */
public final class MapFragmentUserTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDateContainer;

  @NonNull
  public final LinearLayout llBtmRoot;

  @NonNull
  public final TextView tvAvgDistance;

  @NonNull
  public final TextView tvAvgTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvUntil;

  /**
   * Private, so instances exist only through bind. The parameter order must match both the field
   * list and the constructor call in bind.
   */
  private MapFragmentUserTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDateContainer, @NonNull LinearLayout llBtmRoot,
      @NonNull TextView tvAvgDistance, @NonNull TextView tvAvgTime, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTitle, @NonNull TextView tvUntil) {
    this.rootView = rootView;
    this.clDateContainer = clDateContainer;
    this.llBtmRoot = llBtmRoot;
    this.tvAvgDistance = tvAvgDistance;
    this.tvAvgTime = tvAvgTime;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUntil = tvUntil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentUserTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the root is inflated against it for layout params but not attached by
   * the inflater. addView attaches it afterwards only if attachToParent is true, and then parent
   * must be non-null.
   */
  @NonNull
  public static MapFragmentUserTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_user_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for inside rootView in turn. The first null result leaves the labelled
   * block with id still holding that child's id, while a full run returns from within the block.
   */
  @NonNull
  public static MapFragmentUserTrackBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_date_container;
      // The result is cast to ConstraintLayout at this assignment. A view with this id but another
      // class throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout clDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_btm_root;
      LinearLayout llBtmRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtmRoot == null) {
        break missingId;
      }

      id = R.id.tv_avg_distance;
      TextView tvAvgDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDistance == null) {
        break missingId;
      }

      id = R.id.tv_avg_time;
      TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_until;
      TextView tvUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvUntil == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException after all ten children were found.
      return new MapFragmentUserTrackBinding((ConstraintLayout) rootView, clDateContainer,
          llBtmRoot, tvAvgDistance, tvAvgTime, tvEndDate, tvStartDate, tvTotalDistance, tvTotalTime,
          tvTotalTitle, tvUntil);
    }
    // Example: if tv_total_time is absent, id holds R.id.tv_total_time. getResourceName turns it
    // into its package:id/tv_total_time form, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
