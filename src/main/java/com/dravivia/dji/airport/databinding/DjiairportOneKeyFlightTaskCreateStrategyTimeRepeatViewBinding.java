/*
 * Holds typed references to the views of one layout so callers can use them without repeated id
 * lookups. Callers get an instance either from inflate, which inflates the layout and can attach
 * it to a parent, or from bind, which takes a view that is already inflated. bind looks up all 24
 * child views by id and builds the holder only when every one is found; otherwise it throws,
 * naming the first id that is absent. The root must be a ConstraintLayout, and every field is
 * final and set once, so an instance never changes after creation.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.dji.airport.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot without knowing this concrete type.
 */
public final class DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * NumberEditText comes from the shared base library; the holder only stores the reference and
   * configures nothing on it.
   */
  @NonNull
  public final NumberEditText etTimeRepeatExecuteRepeatFrequency;

  /**
   * A ConstraintLayout Group applies its visibility to all of the views it references, so toggling
   * this one field can show or hide several views together.
   */
  @NonNull
  public final Group groupTimeRepeatRepeatRule;

  @NonNull
  public final ImageView ivTimeRepeatExecute;

  @NonNull
  public final ImageView ivTimeRepeatExecuteDate;

  @NonNull
  public final ImageView ivTimeRepeatExecuteRepeatFrequencyUnit;

  @NonNull
  public final ImageView ivTimeRepeatExecuteRepeatRule;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineTimeRepeatExecuteRepeatFrequency;

  @NonNull
  public final View lineTimeRepeatExecuteRepeatRule;

  @NonNull
  public final LinearLayoutCompat llRuleWeek1;

  @NonNull
  public final LinearLayoutCompat llRuleWeek2;

  @NonNull
  public final LinearLayoutCompat llTimeRepeatExecuteRepeatFrequencyUnit;

  @NonNull
  public final LinearLayoutCompat llWeekRule;

  /**
   * bind sets no adapter or layout manager on either RecyclerView; whoever uses the binding has to
   * supply them.
   */
  @NonNull
  public final RecyclerView rvTimeRepeatExecuteRange;

  @NonNull
  public final RecyclerView rvTimeRepeatExecuteRepeatRule;

  @NonNull
  public final TextView tvRuleWeek1;

  @NonNull
  public final TextView tvRuleWeek2;

  @NonNull
  public final TextView tvTimeRepeatExecuteDate;

  @NonNull
  public final TextView tvTimeRepeatExecuteDateLabel;

  @NonNull
  public final TextView tvTimeRepeatExecuteLabel;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatFrequencyLabel;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatFrequencyLabel2;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatFrequencyUnit;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatRule;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatRuleLabel;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull NumberEditText etTimeRepeatExecuteRepeatFrequency,
      @NonNull Group groupTimeRepeatRepeatRule, @NonNull ImageView ivTimeRepeatExecute,
      @NonNull ImageView ivTimeRepeatExecuteDate, @NonNull ImageView ivTimeRepeatExecuteRepeatFrequencyUnit,
      @NonNull ImageView ivTimeRepeatExecuteRepeatRule, @NonNull View lineTimeRepeatExecuteRepeatFrequency,
      @NonNull View lineTimeRepeatExecuteRepeatRule, @NonNull LinearLayoutCompat llRuleWeek1,
      @NonNull LinearLayoutCompat llRuleWeek2, @NonNull LinearLayoutCompat llTimeRepeatExecuteRepeatFrequencyUnit,
      @NonNull LinearLayoutCompat llWeekRule, @NonNull RecyclerView rvTimeRepeatExecuteRange,
      @NonNull RecyclerView rvTimeRepeatExecuteRepeatRule, @NonNull TextView tvRuleWeek1,
      @NonNull TextView tvRuleWeek2, @NonNull TextView tvTimeRepeatExecuteDate,
      @NonNull TextView tvTimeRepeatExecuteDateLabel, @NonNull TextView tvTimeRepeatExecuteLabel,
      @NonNull TextView tvTimeRepeatExecuteRepeatFrequencyLabel,
      @NonNull TextView tvTimeRepeatExecuteRepeatFrequencyLabel2,
      @NonNull TextView tvTimeRepeatExecuteRepeatFrequencyUnit,
      @NonNull TextView tvTimeRepeatExecuteRepeatRule,
      @NonNull TextView tvTimeRepeatExecuteRepeatRuleLabel) {
    this.rootView = rootView;
    this.etTimeRepeatExecuteRepeatFrequency = etTimeRepeatExecuteRepeatFrequency;
    this.groupTimeRepeatRepeatRule = groupTimeRepeatRepeatRule;
    this.ivTimeRepeatExecute = ivTimeRepeatExecute;
    this.ivTimeRepeatExecuteDate = ivTimeRepeatExecuteDate;
    this.ivTimeRepeatExecuteRepeatFrequencyUnit = ivTimeRepeatExecuteRepeatFrequencyUnit;
    this.ivTimeRepeatExecuteRepeatRule = ivTimeRepeatExecuteRepeatRule;
    this.lineTimeRepeatExecuteRepeatFrequency = lineTimeRepeatExecuteRepeatFrequency;
    this.lineTimeRepeatExecuteRepeatRule = lineTimeRepeatExecuteRepeatRule;
    this.llRuleWeek1 = llRuleWeek1;
    this.llRuleWeek2 = llRuleWeek2;
    this.llTimeRepeatExecuteRepeatFrequencyUnit = llTimeRepeatExecuteRepeatFrequencyUnit;
    this.llWeekRule = llWeekRule;
    this.rvTimeRepeatExecuteRange = rvTimeRepeatExecuteRange;
    this.rvTimeRepeatExecuteRepeatRule = rvTimeRepeatExecuteRepeatRule;
    this.tvRuleWeek1 = tvRuleWeek1;
    this.tvRuleWeek2 = tvRuleWeek2;
    this.tvTimeRepeatExecuteDate = tvTimeRepeatExecuteDate;
    this.tvTimeRepeatExecuteDateLabel = tvTimeRepeatExecuteDateLabel;
    this.tvTimeRepeatExecuteLabel = tvTimeRepeatExecuteLabel;
    this.tvTimeRepeatExecuteRepeatFrequencyLabel = tvTimeRepeatExecuteRepeatFrequencyLabel;
    this.tvTimeRepeatExecuteRepeatFrequencyLabel2 = tvTimeRepeatExecuteRepeatFrequencyLabel2;
    this.tvTimeRepeatExecuteRepeatFrequencyUnit = tvTimeRepeatExecuteRepeatFrequencyUnit;
    this.tvTimeRepeatExecuteRepeatRule = tvTimeRepeatExecuteRepeatRule;
    this.tvTimeRepeatExecuteRepeatRuleLabel = tvTimeRepeatExecuteRepeatRuleLabel;
  }

  /**
   * Always returns the same instance, so layout params or listeners set on it persist for the life
   * of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams;
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly with
   * no check.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attaching is requested; a non-null
    // parent is still used here to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_strategy_time_repeat_view, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, and it runs before bind, so the view is
      // already in the parent by the time its children are looked up.
      parent.addView(root);
    }
    // Returns the result of bind, so inflate throws in exactly the cases bind does.
    return bind(root);
  }

  /**
   * rootView has to be the top-level view of this layout; lookups search its children, and the
   * final cast requires it to be a ConstraintLayout.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    // Labelled block: each break skips the successful return below and lands on the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after, so that a break leaves it naming the view
      // that was not found; for example, if only llWeekRule is absent, the first eleven lookups
      // succeed and id ends as R.id.llWeekRule.
      id = R.id.etTimeRepeatExecuteRepeatFrequency;
      // ViewBindings.findChildViewById checks only the children of rootView and their descendants,
      // never rootView itself, and returns null when rootView is not a ViewGroup.
      NumberEditText etTimeRepeatExecuteRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etTimeRepeatExecuteRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.groupTimeRepeatRepeatRule;
      Group groupTimeRepeatRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeRepeatRepeatRule == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecute;
      ImageView ivTimeRepeatExecute = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecute == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecuteDate;
      ImageView ivTimeRepeatExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecuteDate == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecuteRepeatFrequencyUnit;
      ImageView ivTimeRepeatExecuteRepeatFrequencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecuteRepeatFrequencyUnit == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecuteRepeatRule;
      ImageView ivTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.lineTimeRepeatExecuteRepeatFrequency;
      View lineTimeRepeatExecuteRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeRepeatExecuteRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.lineTimeRepeatExecuteRepeatRule;
      View lineTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.llRuleWeek1;
      LinearLayoutCompat llRuleWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (llRuleWeek1 == null) {
        break missingId;
      }

      id = R.id.llRuleWeek2;
      LinearLayoutCompat llRuleWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (llRuleWeek2 == null) {
        break missingId;
      }

      id = R.id.llTimeRepeatExecuteRepeatFrequencyUnit;
      LinearLayoutCompat llTimeRepeatExecuteRepeatFrequencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRepeatExecuteRepeatFrequencyUnit == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the earliest one in
      // this sequence is reported.
      id = R.id.llWeekRule;
      LinearLayoutCompat llWeekRule = ViewBindings.findChildViewById(rootView, id);
      if (llWeekRule == null) {
        break missingId;
      }

      id = R.id.rvTimeRepeatExecuteRange;
      RecyclerView rvTimeRepeatExecuteRange = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeRepeatExecuteRange == null) {
        break missingId;
      }

      id = R.id.rvTimeRepeatExecuteRepeatRule;
      RecyclerView rvTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.tvRuleWeek1;
      TextView tvRuleWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWeek1 == null) {
        break missingId;
      }

      id = R.id.tvRuleWeek2;
      TextView tvRuleWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWeek2 == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteDate;
      TextView tvTimeRepeatExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteDate == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteDateLabel;
      TextView tvTimeRepeatExecuteDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteDateLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteLabel;
      TextView tvTimeRepeatExecuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatFrequencyLabel;
      TextView tvTimeRepeatExecuteRepeatFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatFrequencyLabel2;
      TextView tvTimeRepeatExecuteRepeatFrequencyLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatFrequencyLabel2 == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatFrequencyUnit;
      TextView tvTimeRepeatExecuteRepeatFrequencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatFrequencyUnit == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatRule;
      TextView tvTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      // Last required view; once it is found, every local passed to the constructor below is known
      // to be non-null.
      id = R.id.tvTimeRepeatExecuteRepeatRuleLabel;
      TextView tvTimeRepeatExecuteRepeatRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatRuleLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of the
      // wrong type fails with ClassCastException here instead of the missing-view error.
      return new DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding((ConstraintLayout) rootView,
          etTimeRepeatExecuteRepeatFrequency, groupTimeRepeatRepeatRule, ivTimeRepeatExecute,
          ivTimeRepeatExecuteDate, ivTimeRepeatExecuteRepeatFrequencyUnit, ivTimeRepeatExecuteRepeatRule,
          lineTimeRepeatExecuteRepeatFrequency, lineTimeRepeatExecuteRepeatRule, llRuleWeek1,
          llRuleWeek2, llTimeRepeatExecuteRepeatFrequencyUnit, llWeekRule, rvTimeRepeatExecuteRange,
          rvTimeRepeatExecuteRepeatRule, tvRuleWeek1, tvRuleWeek2, tvTimeRepeatExecuteDate,
          tvTimeRepeatExecuteDateLabel, tvTimeRepeatExecuteLabel, tvTimeRepeatExecuteRepeatFrequencyLabel,
          tvTimeRepeatExecuteRepeatFrequencyLabel2, tvTimeRepeatExecuteRepeatFrequencyUnit,
          tvTimeRepeatExecuteRepeatRule, tvTimeRepeatExecuteRepeatRuleLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name to make the message
    // readable; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller catching that type sees a layout
    // that does not match this holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
