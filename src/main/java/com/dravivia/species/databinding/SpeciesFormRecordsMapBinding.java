/*
 * Holds typed references to the views of the species_form_records_map layout, a ConstraintLayout
 * root holding a CommonMap, a LinearLayoutCompat, a plain View and four text views. The inflate
 * overloads inflate that layout and hand the root to bind. bind looks up the seven children by id
 * in a fixed order and passes them to the private constructor. The fields are final, so a binding
 * keeps the same views for its lifetime. A missing child makes bind throw a NullPointerException
 * naming its id.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFormRecordsMapBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, and getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at R.id.commonMap must be a CommonMap from the shared library, otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CommonMap commonMap;

  @NonNull
  public final LinearLayoutCompat flBottom;

  /**
   * Typed as plain View, so any view class in the layout at R.id.topLine satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTimeFilter;

  @NonNull
  public final TextView tvTimeFilterLabel;

  private SpeciesFormRecordsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMap commonMap, @NonNull LinearLayoutCompat flBottom, @NonNull View topLine,
      @NonNull TextView tvBack, @NonNull TextView tvOK, @NonNull TextView tvTimeFilter,
      @NonNull TextView tvTimeFilterLabel) {
    this.rootView = rootView;
    this.commonMap = commonMap;
    this.flBottom = flBottom;
    this.topLine = topLine;
    this.tvBack = tvBack;
    this.tvOK = tvOK;
    this.tvTimeFilter = tvTimeFilter;
    this.tvTimeFilterLabel = tvTimeFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static SpeciesFormRecordsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFormRecordsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.species_form_records_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFormRecordsMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // After a break, id holds the first id not found, in the order commonMap, flBottom, topLine,
    // tvBack, tvOK, tvTimeFilter, tvTimeFilterLabel.
    missingId: {
      id = R.id.commonMap;
      CommonMap commonMap = ViewBindings.findChildViewById(rootView, id);
      if (commonMap == null) {
        break missingId;
      }

      id = R.id.flBottom;
      LinearLayoutCompat flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = R.id.tvTimeFilterLabel;
      TextView tvTimeFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilterLabel == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new SpeciesFormRecordsMapBinding((ConstraintLayout) rootView, commonMap, flBottom,
          topLine, tvBack, tvOK, tvTimeFilter, tvTimeFilterLabel);
    }
    // Converts the failing numeric id into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
