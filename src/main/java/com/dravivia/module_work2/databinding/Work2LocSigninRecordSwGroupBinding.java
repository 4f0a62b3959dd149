/*
 * Holds a typed reference to the single title TextView of a group header layout with a
 * ConstraintLayout root. inflate builds the views and bind looks up the one id. bind returns an
 * instance only if the TextView is found, and throws otherwise.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2LocSigninRecordSwGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with a non-null tvTitle.
   */
  private Work2LocSigninRecordSwGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2LocSigninRecordSwGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2LocSigninRecordSwGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds to parent manually, so the returned root is always the header
    // itself. Passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.work2_loc_signin_record_sw_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2LocSigninRecordSwGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // Searched among the root's descendants only. A view with this id that is not a TextView
      // throws ClassCastException.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new Work2LocSigninRecordSwGroupBinding((ConstraintLayout) rootView, tvTitle);
    }
    // With one lookup, id can only be tvTitle here. The message reports it in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
