/*
 * Binds the video_ctrl_live layout, whose ConstraintLayout root must contain one
 * SimpleControlVideo under the id detail_player. inflate creates the tree and hands it to bind,
 * and bind returns an instance only when that single view is found.
 */
package com.dravivia.video_ctrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.video_ctrl.R;
import com.dravivia.video_ctrl.ui.SimpleControlVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCtrlLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleControlVideo detailPlayer;

  private VideoCtrlLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleControlVideo detailPlayer) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCtrlLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCtrlLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params fitted to parent. The addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.video_ctrl_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCtrlLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.detail_player;
      // The search covers only the root's descendants. If detail_player were the root's own id, or
      // the root had no children, this returns null and bind throws.
      SimpleControlVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoCtrlLiveBinding((ConstraintLayout) rootView, detailPlayer);
    }
    // Since detail_player is the only lookup in the block, the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
