/*
 * Wraps the sub-record row layout, a LinearLayout holding an arrow ImageView and a TextView, in a
 * holder that exposes both children as fields. Either inflate overload creates the layout and
 * hands its root to bind, which looks up each child by ID and builds the holder. Callers that
 * already have an inflated view can call bind directly.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemEmRecordDetailSubRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvText;

  private SpeciesItemEmRecordDetailSubRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesItemEmRecordDetailSubRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesItemEmRecordDetailSubRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view yet. Attaching is then left to the explicit addView below.
    View root = inflater.inflate(R.layout.species_item_em_record_detail_sub_record, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesItemEmRecordDetailSubRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view. Lookups stop at that first miss, so at most one ID is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SpeciesItemEmRecordDetailSubRecordBinding((LinearLayout) rootView, ivArrow, tvText);
    }
    // The numeric ID is turned into its resource name, for example package:id/tv_text, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
