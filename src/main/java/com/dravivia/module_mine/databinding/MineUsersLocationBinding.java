/*
 * Binds the mine_users_location layout to typed fields for an avatar, a name, a location, a line
 * view with its text, and a guideline. Either inflate overload builds the tree and goes through
 * bind. bind requires every child and fails fast on the first one missing, so an instance never
 * holds a null view.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MineUsersLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing; it is exposed so
   * that code can move it at runtime.
   */
  @NonNull
  public final Guideline guide;

  /**
   * Typed as a plain View, so callers get only View methods such as visibility or background, not
   * text.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private MineUsersLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull Guideline guide, @NonNull View line,
      @NonNull TextView tvLine, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.guide = guide;
    this.line = line;
    this.tvLine = tvLine;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUsersLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUsersLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while the false flag defers attaching; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mine_users_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUsersLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order from avatar to tvName, so when several views are missing,
      // only the earliest in this order is named in the error.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all six lookups have succeeded.
      return new MineUsersLocationBinding((ConstraintLayout) rootView, avatar, guide, line, tvLine,
          tvLocation, tvName);
    }
    // Only a break reaches here, so id is the lookup that failed; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
