/*
 * Binds the map_item_team_friend_divider layout, whose ConstraintLayout root holds a single
 * TextView. inflate creates the tree, optionally adds it to a parent, and passes the root to bind,
 * which finds the TextView and wraps both.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemTeamFriendDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDivider;

  private MapItemTeamFriendDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemTeamFriendDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemTeamFriendDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes LayoutParams. If attachToParent is
    // true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.map_item_team_friend_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemTeamFriendDividerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_divider;
      // The lookup searches rootView's descendants. A view with this ID but of another type fails
      // with ClassCastException at the assignment.
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      return new MapItemTeamFriendDividerBinding((ConstraintLayout) rootView, tvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, the message can only name tv_divider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
