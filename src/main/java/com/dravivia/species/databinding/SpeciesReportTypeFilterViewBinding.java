/*
 * Holds typed references to a type-filter panel rooted in a ConstraintLayout, with a close icon, a
 * list of types, a title and confirm and reset texts. The inflate methods build the panel from
 * species_report_type_filter_view and pass its root to bind. bind resolves the five children by id
 * in order and returns a binding only when all are found; the first absent one is reported in a
 * NullPointerException.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

/**
 * The private constructor means every instance has passed bind's lookups, so callers never see a
 * null field.
 */
public final class SpeciesReportTypeFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvReset;

  private SpeciesReportTypeFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvTypes, @NonNull TextView tvConfirm,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTypes = rvTypes;
    this.tvConfirm = tvConfirm;
    this.tvFilterTitle = tvFilterTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesReportTypeFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesReportTypeFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only informs layout params, so bind always receives
    // the panel's own root.
    View root = inflater.inflate(R.layout.species_report_type_filter_view, parent, false);
    // Attaching with a null parent throws a NullPointerException, so true must come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesReportTypeFilterViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is written before each lookup so that, after a break, it still identifies the view that
    // was absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      // Confirm and reset use snake_case ids while the other three are camelCase, so a field name
      // does not reliably match its id text.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // all children exist.
      return new SpeciesReportTypeFilterViewBinding((ConstraintLayout) rootView, ivClose, rvTypes,
          tvConfirm, tvFilterTitle, tvReset);
    }
    // Reached only by a break; getResourceName renders the failing numeric id as a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
