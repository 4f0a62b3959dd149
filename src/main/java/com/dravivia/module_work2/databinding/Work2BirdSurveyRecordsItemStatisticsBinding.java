/*
 * Gives typed access to the views of the statistics variant of the bird survey records item
 * layout. The two inflate overloads create the view tree from that layout and pass its root to
 * bind, while bind can also wrap a view the caller inflated elsewhere. bind resolves twenty child
 * views one after another, starting with barrierUser and ending with tvUserLabel. It creates the
 * binding only if all twenty are found; on the first gap it throws an exception carrying that
 * view's resource name.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Holds no state besides the view references, so an instance stays valid as long as the view tree
 * it wraps.
 */
public final class Work2BirdSurveyRecordsItemStatisticsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrierUser and guide are ConstraintLayout helper objects, but they are looked up and required
   * exactly like the visible views.
   */
  @NonNull
  public final Barrier barrierUser;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvRelRecordCount;

  @NonNull
  public final TextView tvRelRecordCountLabel;

  @NonNull
  public final TextView tvRelSpecieCount;

  @NonNull
  public final TextView tvRelSpecieCountLabel;

  @NonNull
  public final TextView tvSpecieCount;

  @NonNull
  public final TextView tvSpecieCountLabel;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskLabel;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTimeRangeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * Only bind calls this private constructor, and only after every argument has been checked for
   * null.
   */
  private Work2BirdSurveyRecordsItemStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUser, @NonNull Guideline guide, @NonNull ImageView ivTopRight,
      @NonNull View line, @NonNull ConstraintLayout top, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationLabel, @NonNull TextView tvRelRecordCount,
      @NonNull TextView tvRelRecordCountLabel, @NonNull TextView tvRelSpecieCount,
      @NonNull TextView tvRelSpecieCountLabel, @NonNull TextView tvSpecieCount,
      @NonNull TextView tvSpecieCountLabel, @NonNull TextView tvTask, @NonNull TextView tvTaskLabel,
      @NonNull TextView tvTimeRange, @NonNull TextView tvTimeRangeLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUser, @NonNull TextView tvUserLabel) {
    this.rootView = rootView;
    this.barrierUser = barrierUser;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvRelRecordCount = tvRelRecordCount;
    this.tvRelRecordCountLabel = tvRelRecordCountLabel;
    this.tvRelSpecieCount = tvRelSpecieCount;
    this.tvRelSpecieCountLabel = tvRelSpecieCountLabel;
    this.tvSpecieCount = tvSpecieCount;
    this.tvSpecieCountLabel = tvSpecieCountLabel;
    this.tvTask = tvTask;
    this.tvTaskLabel = tvTaskLabel;
    this.tvTimeRange = tvTimeRange;
    this.tvTimeRangeLabel = tvTimeRangeLabel;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvUserLabel = tvUserLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root layout, which is what a caller attaches to a container or hands to a list
    // view holder.
    return rootView;
  }

  @NonNull
  public static Work2BirdSurveyRecordsItemStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root then has no layout
    // params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2BirdSurveyRecordsItemStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false yields the layout's own root view,
    // with layout params suited to parent when one is given.
    View root = inflater.inflate(R.layout.work2_bird_survey_records_item_statistics, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path: any child missing from the inflated layout surfaces
    // from bind as an exception.
    return bind(root);
  }

  @NonNull
  public static Work2BirdSurveyRecordsItemStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    // id is updated before each lookup, so when control breaks out of this block it still
    // identifies the view that was not found.
    missingId: {
      id = R.id.barrierUser;
      // The lookups run in declaration order; if both barrierUser and tvUserLabel were missing,
      // only barrierUser would be reported, since the first failure ends the search.
      Barrier barrierUser = ViewBindings.findChildViewById(rootView, id);
      if (barrierUser == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.line;
      // line is held as a plain View, so any view type carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvRelRecordCount;
      TextView tvRelRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelRecordCount == null) {
        break missingId;
      }

      id = R.id.tvRelRecordCountLabel;
      TextView tvRelRecordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelRecordCountLabel == null) {
        break missingId;
      }

      id = R.id.tvRelSpecieCount;
      TextView tvRelSpecieCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelSpecieCount == null) {
        break missingId;
      }

      id = R.id.tvRelSpecieCountLabel;
      TextView tvRelSpecieCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelSpecieCountLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecieCount;
      TextView tvSpecieCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecieCount == null) {
        break missingId;
      }

      id = R.id.tvSpecieCountLabel;
      TextView tvSpecieCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecieCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskLabel;
      TextView tvTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tvTimeRangeLabel;
      TextView tvTimeRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserLabel;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new Work2BirdSurveyRecordsItemStatisticsBinding((ConstraintLayout) rootView,
          barrierUser, guide, ivTopRight, line, top, tvDuration, tvDurationLabel, tvRelRecordCount,
          tvRelRecordCountLabel, tvRelSpecieCount, tvRelSpecieCountLabel, tvSpecieCount,
          tvSpecieCountLabel, tvTask, tvTaskLabel, tvTimeRange, tvTimeRangeLabel, tvTitle, tvUser,
          tvUserLabel);
    }
    // getResourceName turns the numeric id into a readable name such as "<package>:id/tvTask", so
    // the error names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException built here, not one raised by the lookup itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
