/*
 * Binds the mine_user_loc_top_view layout: inflate builds the view tree and passes its root to
 * bind, which finds the switch and the label and stores them with the root. Callers attach the
 * tree through getRoot and work on the two children through the public fields.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineUserLocTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch swUserLoc;

  @NonNull
  public final TextView tvUserLocLabel;

  private MineUserLocTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull Switch swUserLoc,
      @NonNull TextView tvUserLocLabel) {
    this.rootView = rootView;
    this.swUserLoc = swUserLoc;
    this.tvUserLocLabel = tvUserLocLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserLocTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserLocTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // params; attachment happens below, only when requested, and then the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.mine_user_loc_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserLocTopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.swUserLoc;
      Switch swUserLoc = ViewBindings.findChildViewById(rootView, id);
      if (swUserLoc == null) {
        break missingId;
      }

      id = R.id.tvUserLocLabel;
      TextView tvUserLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocLabel == null) {
        break missingId;
      }

      return new MineUserLocTopViewBinding((ConstraintLayout) rootView, swUserLoc,
          tvUserLocLabel);
    }
    // Reached only through a break, so id still holds the failed lookup; for example, when the
    // switch is found but the label is not, id is R.id.tvUserLocLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
