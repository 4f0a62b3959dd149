/*
 * Binds the base_patrol_task_select_item_ground layout. bind checks for four required descendants
 * of the ConstraintLayout root and wraps them with the root in a binding, throwing with the ID of
 * the first one missing. Both inflate overloads end in bind.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BasePatrolTaskSelectItemGroundBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iv;

  public final View line;

  /**
   * A LinearLayoutCompat under the llAllSelect ID. BasePatrolRouteLineSelectPopupViewBinding binds
   * an ID of the same name in a different layout, and each binding resolves it within its own root
   * only.
   */
  public final LinearLayoutCompat llAllSelect;

  public final TextView tvTitle;

  private BasePatrolTaskSelectItemGroundBinding(ConstraintLayout rootView, ImageView iv, View line,
      LinearLayoutCompat llAllSelect, TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.line = line;
    this.llAllSelect = llAllSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BasePatrolTaskSelectItemGroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView does it afterwards when attachToParent is true, which needs
   * a non-null parent.
   */
  public static BasePatrolTaskSelectItemGroundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_patrol_task_select_item_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasePatrolTaskSelectItemGroundBinding bind(View rootView) {
    int id;
    // id tracks the current lookup. With iv, line and llAllSelect found but tvTitle absent, the
    // break leaves id = R.id.tvTitle for the message.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAllSelect;
      LinearLayoutCompat llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BasePatrolTaskSelectItemGroundBinding((ConstraintLayout) rootView, iv, line,
          llAllSelect, tvTitle);
    }
    // Resolves the numeric ID to its resource name. The thrown NullPointerException carries that
    // name, so a layout edit that drops a view is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
