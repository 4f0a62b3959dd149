/*
 * Binds the species_em_report_item_type layout, a LinearLayout root holding one TextView, to typed
 * fields. inflate builds the view and passes it to bind, which can also be called on an existing
 * view. bind needs the one text view, found under the id tv_text, and throws if it is absent.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesEmReportItemTypeBinding implements ViewBinding {
  /**
   * Refers to the same LinearLayout as llContainer, because bind uses the one root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvText;

  private SpeciesEmReportItemTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesEmReportItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmReportItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.species_em_report_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmReportItemTypeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before tv_text is checked.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id = R.id.tv_text;
    // Only children and their descendants are searched, and a null result means no view with id
    // tv_text exists under the root.
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SpeciesEmReportItemTypeBinding((LinearLayout) rootView, llContainer, tvText);
  }
}
