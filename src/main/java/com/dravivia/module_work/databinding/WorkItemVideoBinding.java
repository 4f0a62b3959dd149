/*
 * Binds work_item_video, a ConstraintLayout root containing one CycleProgressView with id
 * cpv_media. inflate builds the tree and passes its root to bind. bind resolves the progress view
 * and stores it with the root, or throws naming the missing id. The binding holds only these two
 * references.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.CycleProgressView;
import com.dravivia.module_work.R;

public final class WorkItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CycleProgressView cpvMedia;

  private WorkItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CycleProgressView cpvMedia) {
    this.rootView = rootView;
    this.cpvMedia = cpvMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching separately keeps the return value
    // as the inflated root, which bind casts to ConstraintLayout. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.work_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemVideoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.cpv_media;
      // The lookup is typed by the assignment, so a view with this id of another type would fail
      // with ClassCastException rather than return null.
      CycleProgressView cpvMedia = ViewBindings.findChildViewById(rootView, id);
      if (cpvMedia == null) {
        break missingId;
      }

      // The root is cast after the child is found, so a missing cpv_media is reported first.
      return new WorkItemVideoBinding((ConstraintLayout) rootView, cpvMedia);
    }
    // Only cpv_media is looked up, so the message names R.id.cpv_media in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
