/*
 * Binds the map_main_bottom_menu layout to typed, non-null view fields. inflate builds the view
 * tree from that layout, may add it to a parent, and always hands the root to bind. bind looks up
 * fifteen descendants by id in a fixed order and passes them, with the root, to the private
 * constructor. Callers then reach each view through the public final fields and the root through
 * getRoot, with no findViewById calls of their own. If any id is absent, bind throws instead of
 * returning, so an instance exists only when all fifteen views were found.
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

public final class MapMainBottomMenuBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and reached only through getRoot, whose
   * ConstraintLayout return type is narrower than the View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null for the object's whole life, because bind calls the
   * constructor only after every lookup returned a view.
   */
  @NonNull
  public final LinearLayout llStartWalk;

  @NonNull
  public final LinearLayout llWalkAddrecord;

  @NonNull
  public final LinearLayout llWalkEnd;

  @NonNull
  public final ConstraintLayout llWalkIdle;

  @NonNull
  public final ConstraintLayout llWalkIng;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTopDistance;

  @NonNull
  public final TextView tvTopHour;

  @NonNull
  public final TextView tvTopHourUnit;

  @NonNull
  public final TextView tvTopMinute;

  @NonNull
  public final TextView tvTopMinuteUnit;

  @NonNull
  public final TextView tvTopRangeUnit;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrackNameLabel;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so bind (called directly or through inflate) is the only way to get an instance; it
   * stores the references it is given and does no lookups or checks.
   */
  private MapMainBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStartWalk, @NonNull LinearLayout llWalkAddrecord,
      @NonNull LinearLayout llWalkEnd, @NonNull ConstraintLayout llWalkIdle,
      @NonNull ConstraintLayout llWalkIng, @NonNull TextView tvTop1,
      @NonNull TextView tvTopDistance, @NonNull TextView tvTopHour, @NonNull TextView tvTopHourUnit,
      @NonNull TextView tvTopMinute, @NonNull TextView tvTopMinuteUnit,
      @NonNull TextView tvTopRangeUnit, @NonNull TextView tvTrackName,
      @NonNull TextView tvTrackNameLabel, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.llStartWalk = llStartWalk;
    this.llWalkAddrecord = llWalkAddrecord;
    this.llWalkEnd = llWalkEnd;
    this.llWalkIdle = llWalkIdle;
    this.llWalkIng = llWalkIng;
    this.tvTop1 = tvTop1;
    this.tvTopDistance = tvTopDistance;
    this.tvTopHour = tvTopHour;
    this.tvTopHourUnit = tvTopHourUnit;
    this.tvTopMinute = tvTopMinute;
    this.tvTopMinuteUnit = tvTopMinuteUnit;
    this.tvTopRangeUnit = tvTopRangeUnit;
    this.tvTrackName = tvTrackName;
    this.tvTrackNameLabel = tvTrackNameLabel;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, so a view added through inflate with
    // attachToParent true is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static MapMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, and nothing is
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build LayoutParams
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.map_main_bottom_menu, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
    // root is added before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMainBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing id; for example, if
    // everything up to tv_top_minute is found and tv_top_minute_unit is not, id ends as
    // R.id.tv_top_minute_unit and the later ids are never checked.
    missingId: {
      id = R.id.ll_start_walk;
      // findChildViewById returns null when no descendant of rootView has the id, which the null
      // checks rely on; the result type is inferred from the variable, so a view with this id but
      // of another class throws ClassCastException here instead of breaking.
      LinearLayout llStartWalk = ViewBindings.findChildViewById(rootView, id);
      if (llStartWalk == null) {
        break missingId;
      }

      id = R.id.ll_walk_addrecord;
      LinearLayout llWalkAddrecord = ViewBindings.findChildViewById(rootView, id);
      if (llWalkAddrecord == null) {
        break missingId;
      }

      id = R.id.ll_walk_end;
      LinearLayout llWalkEnd = ViewBindings.findChildViewById(rootView, id);
      if (llWalkEnd == null) {
        break missingId;
      }

      id = R.id.ll_walk_idle;
      ConstraintLayout llWalkIdle = ViewBindings.findChildViewById(rootView, id);
      if (llWalkIdle == null) {
        break missingId;
      }

      id = R.id.ll_walk_ing;
      ConstraintLayout llWalkIng = ViewBindings.findChildViewById(rootView, id);
      if (llWalkIng == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top_distance;
      TextView tvTopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDistance == null) {
        break missingId;
      }

      id = R.id.tv_top_hour;
      TextView tvTopHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHour == null) {
        break missingId;
      }

      id = R.id.tv_top_hour_unit;
      TextView tvTopHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_top_minute;
      TextView tvTopMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMinute == null) {
        break missingId;
      }

      id = R.id.tv_top_minute_unit;
      TextView tvTopMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_top_range_unit;
      TextView tvTopRangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRangeUnit == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      id = R.id.tvTrackNameLabel;
      TextView tvTrackNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNameLabel == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even after all fifteen lookups succeed.
      return new MapMainBottomMenuBinding((ConstraintLayout) rootView, llStartWalk,
          llWalkAddrecord, llWalkEnd, llWalkIdle, llWalkIng, tvTop1, tvTopDistance, tvTopHour,
          tvTopHourUnit, tvTopMinute, tvTopMinuteUnit, tvTopRangeUnit, tvTrackName, tvTrackNameLabel,
          viewTopLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package, type
    // and entry name, so the message in the example above ends with id/tv_top_minute_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required id is reported when bind runs, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
