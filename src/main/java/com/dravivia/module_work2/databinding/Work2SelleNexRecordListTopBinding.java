/*
 * Binds the R.layout.work2_vege_survey_record_list_top layout. It exposes ten required views under
 * a ConstraintLayout root: a NumberEditText, two FrameLayouts, two ImageViews, a RecyclerView and
 * four TextViews. Either inflate overload builds the tree and passes it to bind; callers holding
 * an existing tree call bind themselves. bind searches for the ids in field order and builds the
 * binding only when every one is found. On the first absent id it throws a NullPointerException
 * whose message carries that id's resource name, so a returned binding has no null fields.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;

public final class Work2SelleNexRecordListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditText etCoverage;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvSubQuadrat;

  @NonNull
  public final TextView tvCoverageLabel;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  @NonNull
  public final TextView tvQuadratSubCode;

  @NonNull
  public final TextView tvSubQuadratCodeLabel;

  private Work2SelleNexRecordListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etCoverage, @NonNull FrameLayout flLeft, @NonNull FrameLayout flRight,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RecyclerView rvSubQuadrat,
      @NonNull TextView tvCoverageLabel, @NonNull TextView tvQuadratCodeLabel,
      @NonNull TextView tvQuadratSubCode, @NonNull TextView tvSubQuadratCodeLabel) {
    this.rootView = rootView;
    this.etCoverage = etCoverage;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvSubQuadrat = rvSubQuadrat;
    this.tvCoverageLabel = tvCoverageLabel;
    this.tvQuadratCodeLabel = tvQuadratCodeLabel;
    this.tvQuadratSubCode = tvQuadratSubCode;
    this.tvSubQuadratCodeLabel = tvSubQuadratCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SelleNexRecordListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SelleNexRecordListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always this layout's root, then
    // attaches it manually when asked. parent must be non-null if attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.work2_vege_survey_record_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SelleNexRecordListTopBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that a break leaves the failing id in it for the message.
    // Lookups follow field order, so with ivLeft and rvSubQuadrat both absent, ivLeft is the one
    // reported.
    int id;
    missingId: {
      id = R.id.etCoverage;
      NumberEditText etCoverage = ViewBindings.findChildViewById(rootView, id);
      if (etCoverage == null) {
        break missingId;
      }

      id = R.id.flLeft;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rvSubQuadrat;
      RecyclerView rvSubQuadrat = ViewBindings.findChildViewById(rootView, id);
      if (rvSubQuadrat == null) {
        break missingId;
      }

      id = R.id.tvCoverageLabel;
      TextView tvCoverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratCodeLabel;
      TextView tvQuadratCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratSubCode;
      TextView tvQuadratSubCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratSubCode == null) {
        break missingId;
      }

      id = R.id.tvSubQuadratCodeLabel;
      TextView tvSubQuadratCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuadratCodeLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new Work2SelleNexRecordListTopBinding((ConstraintLayout) rootView, etCoverage, flLeft,
          flRight, ivLeft, ivRight, rvSubQuadrat, tvCoverageLabel, tvQuadratCodeLabel,
          tvQuadratSubCode, tvSubQuadratCodeLabel);
    }
    // getResourceName converts the numeric id into its resource name, which makes the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
