/*
 * Wraps the inflated species_record_field_item_group layout, keeping its LinearLayout root and
 * three required child views. The inflate overloads inflate the layout and delegate to bind, which
 * looks up each child and builds the binding only when all three exist. Otherwise it throws,
 * naming the missing ID.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesRecordFieldItemGroupBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTips;

  private SpeciesRecordFieldItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvFieldName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.tvFieldName = tvFieldName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesRecordFieldItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordFieldItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; with true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.species_record_field_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesRecordFieldItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so if rv_answer and tvTips are both absent, the exception names
      // rv_answer.
      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only once all three lookups have found their views.
      return new SpeciesRecordFieldItemGroupBinding((LinearLayout) rootView, rvAnswer, tvFieldName,
          tvTips);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
