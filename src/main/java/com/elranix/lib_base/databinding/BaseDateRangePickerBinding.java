/*
 * Binds the layout base_date_range_picker to a final field. Its ConstraintLayout root holds one
 * DateSelectorView from this library. inflate builds the tree and calls bind. bind finds that
 * child by id and builds the binding, or throws a NullPointerException naming dateSelectorView if
 * it is absent.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.DateSelectorView;

public final class BaseDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; typed as the library's DateSelectorView, so the element with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final DateSelectorView dateSelectorView;

  private BaseDateRangePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateSelectorView dateSelectorView) {
    this.rootView = rootView;
    this.dateSelectorView = dateSelectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; it is attached below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDateRangePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dateSelectorView;
      DateSelectorView dateSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new BaseDateRangePickerBinding((ConstraintLayout) rootView, dateSelectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
