/*
 * Holds typed references to the two text views of the species_form_record_info_window layout,
 * under a ConstraintLayout root. The inflate overloads inflate that layout and pass the root to
 * bind, which finds tvForm and then tvTime by id and builds the binding. A missing view ends in a
 * NullPointerException naming its id.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFormRecordInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances, and only once both views exist.
   */
  private SpeciesFormRecordInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvForm, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvForm = tvForm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFormRecordInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFormRecordInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; a true attachToParent with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.species_form_record_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFormRecordInfoWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id holds the id tried last; when both views are absent, tvForm is reported because it is
    // checked first.
    missingId: {
      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a ConstraintLayout.
      return new SpeciesFormRecordInfoWindowBinding((ConstraintLayout) rootView, tvForm, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
