/*
 * Binds the work_item_tab_layout layout: a ConstraintLayout root that holds one TextView with id
 * tv_tab_layout_item. inflate creates the tree and hands its root to bind. bind either returns a
 * binding holding the root and that TextView or throws, naming the missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabLayoutItem;

  private WorkItemTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabLayoutItem) {
    this.rootView = rootView;
    this.tvTabLayoutItem = tvTabLayoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that this call returns the inflated root, not
    // parent, for bind. A true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.work_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemTabLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_tab_layout_item;
      TextView tvTabLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLayoutItem == null) {
        break missingId;
      }

      // The root is cast only after the child has been found. A missing id is therefore reported
      // before a root of the wrong type fails with ClassCastException.
      return new WorkItemTabLayoutBinding((ConstraintLayout) rootView, tvTabLayoutItem);
    }
    // Only one lookup exists, so id here is R.id.tv_tab_layout_item, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
