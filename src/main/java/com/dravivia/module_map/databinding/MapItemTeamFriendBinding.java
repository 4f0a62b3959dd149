/*
 * Binds the map_item_team_friend layout. inflate builds the tree, adds it to a parent only on
 * request, and passes the root to bind. bind finds one ImageView and four TextViews beneath the
 * root and stores them with the root in final fields. Because the constructor is private, bind is
 * the only way to get an instance, so every field is non-null once an instance exists.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemTeamFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrack;

  private MapItemTeamFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView tvDate, @NonNull TextView tvDep, @NonNull TextView tvName,
      @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvDate = tvDate;
    this.tvDep = tvDep;
    this.tvName = tvName;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemTeamFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams until some container adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemTeamFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_team_friend, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemTeamFriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in ID order: avatar, tv_date, tv_dep, tv_name, tv_track. If tv_dep and tv_track
    // are both absent, the message names tv_dep, because the search stops there.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      return new MapItemTeamFriendBinding((ConstraintLayout) rootView, avatar, tvDate, tvDep,
          tvName, tvTrack);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
