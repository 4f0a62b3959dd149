/*
 * Binds the video_ctrl_simple layout, giving typed access to seven child views under a
 * ConstraintLayout root. These include a nested ConstraintLayout (layoutTop), a FrameLayout
 * (surfaceContainer) and an ENDownloadView (loading). inflate produces the tree and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. Either way, bind checks every id in
 * order and throws with the name of the first one missing, so no field of a constructed instance
 * is null.
 */
package com.dravivia.video_ctrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.video_ctrl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class VideoCtrlSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivPreset;

  /**
   * Declared as ConstraintLayout, the same type as the root. A view of another class under the
   * layoutTop id fails with ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPreset;

  private VideoCtrlSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivPreset, @NonNull ConstraintLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView tvPreset) {
    this.rootView = rootView;
    this.back = back;
    this.ivPreset = ivPreset;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.tvPreset = tvPreset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCtrlSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCtrlSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below instead of the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_ctrl_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static VideoCtrlSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      // Each local's declared type is the type findChildViewById casts its result to. A view of
      // the wrong class therefore throws ClassCastException at the assignment, before the null
      // check is reached.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivPreset;
      ImageView ivPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivPreset == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // The search descends into each child's subtree, so views nested inside layoutTop are found
      // as well as direct children of the root.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The layout id surface_container maps to the camel-case field surfaceContainer, so renaming
      // either one means editing this line.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPreset;
      TextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout. Any other root type fails here, after all seven
      // lookups have succeeded.
      return new VideoCtrlSimpleBinding((ConstraintLayout) rootView, back, ivPreset, layoutTop,
          loading, surfaceContainer, title, tvPreset);
    }
    // Reached only by a break from one of the seven checks. getResourceName maps the stored id to
    // its resource name, for example one ending in id/tvPreset if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
