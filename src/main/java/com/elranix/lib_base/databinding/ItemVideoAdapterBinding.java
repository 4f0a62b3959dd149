/*
 * Wraps the item_video_adapter tree: a ConstraintLayout root with one required CycleProgressView
 * from the library's widget package. Both inflate overloads create the tree and pass it to bind.
 * bind finds that view by id and either returns the binding or throws an exception naming the
 * missing id.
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
import com.elranix.lib_base.widget.CycleProgressView;

public final class ItemVideoAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes. It is looked up under R.id.cpv_video.
   */
  @NonNull
  public final CycleProgressView cpvVideo;

  private ItemVideoAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CycleProgressView cpvVideo) {
    this.rootView = rootView;
    this.cpvVideo = cpvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated view, not the parent. Attaching by hand
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Only one lookup. Its failure is the sole path to the missing-id exception.
      id = R.id.cpv_video;
      CycleProgressView cpvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cpvVideo == null) {
        break missingId;
      }

      // The cast happens after the child is found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemVideoAdapterBinding((ConstraintLayout) rootView, cpvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
