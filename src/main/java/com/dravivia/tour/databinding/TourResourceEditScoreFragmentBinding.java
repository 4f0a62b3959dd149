/*
 * Binds the tour_resource_edit_score_fragment layout, rooted in a NestedScrollView, to an object
 * exposing twelve children: three AddSubEditText fields, a Guideline, three plain Views and five
 * TextViews. inflate produces the root and passes it to bind, which looks up each child by id in
 * field order. bind builds the object only if every lookup succeeds, and otherwise throws
 * NullPointerException carrying the resource name of the first id that was absent. The class holds
 * no state beyond these final references.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.AddSubEditText;
import com.dravivia.tour.R;

public final class TourResourceEditScoreFragmentBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   /**
    * These three share the AddSubEditText type from lib_base, so each of etDevUseScore, etEnvScore
    * and etScore must resolve to that class in the layout.
    */
   @NonNull
   public final AddSubEditText etDevUseScore;

   @NonNull
   public final AddSubEditText etEnvScore;

   @NonNull
   public final AddSubEditText etScore;

   /**
    * A ConstraintLayout Guideline is still looked up and required like any other child. If it is
    * removed from the layout, bind throws even though nothing else may reference it.
    */
   @NonNull
   public final Guideline guideline;

   @NonNull
   public final View line;

   @NonNull
   public final View lineDevUseScore;

   @NonNull
   public final View lineEnvScore;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvDevUseScoreLabel;

   @NonNull
   public final TextView tvEnvScoreLabel;

   @NonNull
   public final TextView tvOk;

   @NonNull
   public final TextView tvScoreLabel;

   private TourResourceEditScoreFragmentBinding(@NonNull final NestedScrollView rootView,
       @NonNull final AddSubEditText etDevUseScore, @NonNull final AddSubEditText etEnvScore,
       @NonNull final AddSubEditText etScore, @NonNull final Guideline guideline,
       @NonNull final View line, @NonNull final View lineDevUseScore,
       @NonNull final View lineEnvScore, @NonNull final TextView tvCancel,
       @NonNull final TextView tvDevUseScoreLabel, @NonNull final TextView tvEnvScoreLabel,
       @NonNull final TextView tvOk, @NonNull final TextView tvScoreLabel) {
    this.rootView = rootView;
    this.etDevUseScore = etDevUseScore;
    this.etEnvScore = etEnvScore;
    this.etScore = etScore;
    this.guideline = guideline;
    this.line = line;
    this.lineDevUseScore = lineDevUseScore;
    this.lineEnvScore = lineEnvScore;
    this.tvCancel = tvCancel;
    this.tvDevUseScoreLabel = tvDevUseScoreLabel;
    this.tvEnvScoreLabel = tvEnvScoreLabel;
    this.tvOk = tvOk;
    this.tvScoreLabel = tvScoreLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceEditScoreFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return TourResourceEditScoreFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceEditScoreFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Any attaching happens
    // afterwards through addView, and only when attachToParent is true and parent is non-null.
    final View root = inflater.inflate(R.layout.tour_resource_edit_score_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TourResourceEditScoreFragmentBinding.bind(root);
  }

  /**
   * Tries the twelve ids from etDevUseScore to tvScoreLabel in order and breaks at the first null.
   * For example, with both etEnvScore and tvOk missing, only etEnvScore is reported, because the
   * lookups stop there.
   */
  @NonNull
  public static TourResourceEditScoreFragmentBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.etDevUseScore;
      final AddSubEditText etDevUseScore = ViewBindings.findChildViewById(rootView, id);
      if (etDevUseScore == null) {
        break missingId;
      }

      id = R.id.etEnvScore;
      final AddSubEditText etEnvScore = ViewBindings.findChildViewById(rootView, id);
      if (etEnvScore == null) {
        break missingId;
      }

      id = R.id.etScore;
      final AddSubEditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.guideline;
      final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line;
      // Held as View, so any view class placed under R.id.line satisfies the lookup. Only its
      // absence makes bind fail.
      final View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineDevUseScore;
      final View lineDevUseScore = ViewBindings.findChildViewById(rootView, id);
      if (lineDevUseScore == null) {
        break missingId;
      }

      id = R.id.lineEnvScore;
      final View lineEnvScore = ViewBindings.findChildViewById(rootView, id);
      if (lineEnvScore == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDevUseScoreLabel;
      final TextView tvDevUseScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUseScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvEnvScoreLabel;
      final TextView tvEnvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      final TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvScoreLabel;
      final TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. The root is cast to NestedScrollView here, so a
      // layout with a different root class throws ClassCastException.
      return new TourResourceEditScoreFragmentBinding((NestedScrollView) rootView, etDevUseScore,
          etEnvScore, etScore, guideline, line, lineDevUseScore, lineEnvScore, tvCancel,
          tvDevUseScoreLabel, tvEnvScoreLabel, tvOk, tvScoreLabel);
    }
    // id is the last value assigned before the break. Resolving its name here makes the message
    // identify the failing view instead of a bare integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
