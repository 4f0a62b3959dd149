/*
 * Gives typed access to the project_project_detail layout. It has a ConstraintLayout root with
 * sixteen required children: a Guideline, two plain Views, two RecyclerViews, two
 * LinearLayoutCompat containers and nine TextViews. inflate produces the view tree and passes its
 * root to bind, which looks the children up by id in a fixed order and builds the instance only
 * when all are present. On the first missing id bind throws NullPointerException naming that id,
 * so a layout edit that drops or renames a view fails at binding time rather than leaving a null
 * field.
 */
package com.dravivia.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All view fields are final and public; the constructor is private, so instances come only from
 * bind.
 */
public final class ProjectProjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * linePeriod and lineSchedule are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View linePeriod;

  @NonNull
  public final View lineSchedule;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodLabel;

  @NonNull
  public final TextView tvProjDes;

  @NonNull
  public final TextView tvProjDesLabel;

  @NonNull
  public final TextView tvProjDesMore;

  /**
   * Typed as LinearLayoutCompat, like llBottom, not TextView. bind looks it up with that type, so
   * the element with id tvStartPatrol must be a LinearLayoutCompat or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat tvStartPatrol;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvUpload;

  private ProjectProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull View linePeriod, @NonNull View lineSchedule,
      @NonNull LinearLayoutCompat llBottom, @NonNull RecyclerView rvForm,
      @NonNull RecyclerView rvSchedule, @NonNull TextView tvForm, @NonNull TextView tvPeriod,
      @NonNull TextView tvPeriodLabel, @NonNull TextView tvProjDes,
      @NonNull TextView tvProjDesLabel, @NonNull TextView tvProjDesMore,
      @NonNull LinearLayoutCompat tvStartPatrol, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.guide = guide;
    this.linePeriod = linePeriod;
    this.lineSchedule = lineSchedule;
    this.llBottom = llBottom;
    this.rvForm = rvForm;
    this.rvSchedule = rvSchedule;
    this.tvForm = tvForm;
    this.tvPeriod = tvPeriod;
    this.tvPeriodLabel = tvPeriodLabel;
    this.tvProjDes = tvProjDes;
    this.tvProjDesLabel = tvProjDesLabel;
    this.tvProjDesMore = tvProjDesMore;
    this.tvStartPatrol = tvStartPatrol;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root rather than parent.
    // Attaching, when asked, is done by addView below and needs parent non-null.
    View root = inflater.inflate(R.layout.project_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectProjectDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id, skipping every
    // later lookup and the return.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // Ids mix styles, for example line_Period, line_schedule, rv_form and tv_form beside
      // camel-case ones, while the fields use camel case. Each lookup must keep the exact R.id
      // constant from the layout.
      id = R.id.line_Period;
      View linePeriod = ViewBindings.findChildViewById(rootView, id);
      if (linePeriod == null) {
        break missingId;
      }

      id = R.id.line_schedule;
      View lineSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lineSchedule == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodLabel;
      TextView tvPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLabel == null) {
        break missingId;
      }

      id = R.id.tvProjDes;
      TextView tvProjDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDes == null) {
        break missingId;
      }

      id = R.id.tvProjDesLabel;
      TextView tvProjDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDesLabel == null) {
        break missingId;
      }

      id = R.id.tvProjDesMore;
      TextView tvProjDesMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDesMore == null) {
        break missingId;
      }

      id = R.id.tvStartPatrol;
      LinearLayoutCompat tvStartPatrol = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPatrol == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires a ConstraintLayout
      // root.
      return new ProjectProjectDetailBinding((ConstraintLayout) rootView, guide, linePeriod,
          lineSchedule, llBottom, rvForm, rvSchedule, tvForm, tvPeriod, tvPeriodLabel, tvProjDes,
          tvProjDesLabel, tvProjDesMore, tvStartPatrol, tvTaskName, tvTaskStatus, tvUpload);
    }
    // Example: if tvStartPatrol is absent, the twelve lookups guide through tvProjDesMore succeed
    // and id holds R.id.tvStartPatrol. The message then ends with a resource name of the form
    // package:id/tvStartPatrol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
