/*
 * Binds the species_em_detail layout to typed references for its 25 child views and its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order and builds an instance only when all of them are present, so no field of a finished
 * binding is null. Every reference is final and set once in the private constructor, so a binding
 * stays tied to the view tree it was built from. Inflating again gives a new tree and a new
 * binding.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesEmDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat backBg;

  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final LinearLayoutCompat cancelBg;

  @NonNull
  public final LinearLayoutCompat commentBg;

  @NonNull
  public final ImageView ivReviewIcon;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final LinearLayoutCompat okBg;

  @NonNull
  public final LinearLayoutCompat refuseBg;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final RecyclerView rvRelRecord;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRelRecord;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTimeLabel;

  @NonNull
  public final TextView tvReportUser;

  @NonNull
  public final TextView tvReportUserLabel;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so the argument order in bind must follow this parameter list exactly. Swapping
   * two TextViews would still compile but would wire each field to the wrong view.
   */
  private SpeciesEmDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat backBg,
      @NonNull ConstraintLayout bottomBg, @NonNull LinearLayoutCompat cancelBg,
      @NonNull LinearLayoutCompat commentBg, @NonNull ImageView ivReviewIcon, @NonNull NestedScrollView ns,
      @NonNull LinearLayoutCompat okBg, @NonNull LinearLayoutCompat refuseBg,
      @NonNull RecyclerView rvFlow, @NonNull RecyclerView rvRelRecord, @NonNull View topBg,
      @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvComment,
      @NonNull TextView tvFlow, @NonNull TextView tvOk, @NonNull TextView tvRefuse,
      @NonNull TextView tvRelRecord, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeLabel,
      @NonNull TextView tvReportUser, @NonNull TextView tvReportUserLabel,
      @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.backBg = backBg;
    this.bottomBg = bottomBg;
    this.cancelBg = cancelBg;
    this.commentBg = commentBg;
    this.ivReviewIcon = ivReviewIcon;
    this.ns = ns;
    this.okBg = okBg;
    this.refuseBg = refuseBg;
    this.rvFlow = rvFlow;
    this.rvRelRecord = rvRelRecord;
    this.topBg = topBg;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvComment = tvComment;
    this.tvFlow = tvFlow;
    this.tvOk = tvOk;
    this.tvRefuse = tvRefuse;
    this.tvRelRecord = tvRelRecord;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeLabel = tvReportTimeLabel;
    this.tvReportUser = tvReportUser;
    this.tvReportUserLabel = tvReportUserLabel;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesEmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from the layout
    // root's attributes. The returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is still passed so the
    // inflater creates LayoutParams of the parent's kind, and attaching is done below. Inflating
    // with attachToRoot true would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.species_em_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so with attachToParent true the root is already in the parent when
    // bind runs, including when bind then throws.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a ConstraintLayout whose descendants carry
   * all 25 ids. ViewBindings.findChildViewById checks the descendants of rootView, not rootView
   * itself.
   */
  @NonNull
  public static SpeciesEmDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that it names the view whose lookup just failed. For
      // example, if backBg and bottomBg are found but cancelBg is not, control leaves the block
      // with id equal to R.id.cancelBg and the later lookups are skipped.
      id = R.id.backBg;
      // findChildViewById is generic, so a view that has this id but is not a LinearLayoutCompat
      // fails with a ClassCastException on this assignment rather than reaching the null check.
      LinearLayoutCompat backBg = ViewBindings.findChildViewById(rootView, id);
      if (backBg == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      ConstraintLayout bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cancelBg;
      LinearLayoutCompat cancelBg = ViewBindings.findChildViewById(rootView, id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.commentBg;
      LinearLayoutCompat commentBg = ViewBindings.findChildViewById(rootView, id);
      if (commentBg == null) {
        break missingId;
      }

      id = R.id.ivReviewIcon;
      ImageView ivReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewIcon == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.okBg;
      LinearLayoutCompat okBg = ViewBindings.findChildViewById(rootView, id);
      if (okBg == null) {
        break missingId;
      }

      id = R.id.refuseBg;
      LinearLayoutCompat refuseBg = ViewBindings.findChildViewById(rootView, id);
      if (refuseBg == null) {
        break missingId;
      }

      id = R.id.rvFlow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
        break missingId;
      }

      id = R.id.rvRelRecord;
      RecyclerView rvRelRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRelRecord == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvFlow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvRelRecord;
      TextView tvRelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRelRecord == null) {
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

      id = R.id.tvReportTime;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvReportTimeLabel;
      TextView tvReportTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvReportUser;
      TextView tvReportUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUser == null) {
        break missingId;
      }

      id = R.id.tvReportUserLabel;
      TextView tvReportUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view. The cast assumes the layout's root is a
      // ConstraintLayout; otherwise it throws ClassCastException after every child has been
      // checked.
      return new SpeciesEmDetailBinding((ConstraintLayout) rootView, backBg, bottomBg, cancelBg,
          commentBg, ivReviewIcon, ns, okBg, refuseBg, rvFlow, rvRelRecord, topBg, tvBack, tvCancel,
          tvComment, tvFlow, tvOk, tvRefuse, tvRelRecord, tvRemark, tvRemarkLabel, tvReportTime,
          tvReportTimeLabel, tvReportUser, tvReportUserLabel, tvTypeValue);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message
    // names the missing view. For instance, the name ends in id/tvTypeValue when only the last
    // lookup failed. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull contract of the public fields. A layout that lacks a view is
    // reported at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
