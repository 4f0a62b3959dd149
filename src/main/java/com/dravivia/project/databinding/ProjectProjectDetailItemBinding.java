/*
 * Gives typed access to the project_project_detail_item layout. It has a ConstraintLayout root
 * with fifteen required children: a Guideline, a RecyclerView and thirteen TextViews, five of
 * which have a matching Label field. inflate creates the view tree and passes the root to bind,
 * which resolves the children by id in a fixed order. bind calls the private constructor only
 * after all are found. A missing id makes bind throw NullPointerException naming the first absent
 * view.
 */
package com.dravivia.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only stores references; filling the TextViews and configuring rvMap is left to the caller.
 */
public final class ProjectProjectDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final RecyclerView rvMap;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupLabel;

  /**
   * tvMap is bound to the id tv_map, not tvMap. The sample map item binding in this package binds
   * its own tvMap field to R.id.tvMap, so the two fields come from different ids.
   */
  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberLabel;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  private ProjectProjectDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull RecyclerView rvMap, @NonNull TextView tvCycle,
      @NonNull TextView tvCycleLabel, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupLabel, @NonNull TextView tvMap,
      @NonNull TextView tvMember, @NonNull TextView tvMemberLabel, @NonNull TextView tvSchedule,
      @NonNull TextView tvTeam, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.rvMap = rvMap;
    this.tvCycle = tvCycle;
    this.tvCycleLabel = tvCycleLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvMap = tvMap;
    this.tvMember = tvMember;
    this.tvMemberLabel = tvMemberLabel;
    this.tvSchedule = tvSchedule;
    this.tvTeam = tvTeam;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectProjectDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectProjectDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this item's root. Passing a parent with
    // attachToParent false yields LayoutParams from that parent without adding the view to it.
    View root = inflater.inflate(R.layout.project_project_detail_item, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectProjectDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; a null result breaks to the throw below with id naming the
    // failed view.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.rvMap;
      RecyclerView rvMap = ViewBindings.findChildViewById(rootView, id);
      if (rvMap == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvCycleLabel;
      TextView tvCycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupLabel;
      TextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      // Mixed id styles: tv_map, tv_schedule and tv_team use underscores while most others use
      // camel case, yet every field name is camel case.
      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMemberLabel;
      TextView tvMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLabel == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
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

      // Runs only when all fifteen lookups found a view; the cast requires a ConstraintLayout
      // root.
      return new ProjectProjectDetailItemBinding((ConstraintLayout) rootView, guide, rvMap,
          tvCycle, tvCycleLabel, tvDate, tvDateLabel, tvGroup, tvGroupLabel, tvMap, tvMember,
          tvMemberLabel, tvSchedule, tvTeam, tvTime, tvTimeLabel);
    }
    // Example: if tv_team is absent, the twelve lookups guide through tvSchedule succeed and id
    // holds R.id.tv_team. The message then ends with a resource name of the form
    // package:id/tv_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
