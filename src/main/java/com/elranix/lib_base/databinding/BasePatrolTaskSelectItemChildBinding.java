/*
 * Binds the base_patrol_task_select_item_child layout, where the ConstraintLayout root also serves
 * as the contentView field and three descendants, iv, line and tvContent, are required. The root
 * is cast once before any lookup, so getRoot and contentView return the same object.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BasePatrolTaskSelectItemChildBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. findChildViewById searches only below the root, so this reference
   * comes from the cast in bind instead of a lookup.
   */
  public final ConstraintLayout contentView;

  public final ImageView iv;

  public final View line;

  public final TextView tvContent;

  private BasePatrolTaskSelectItemChildBinding(ConstraintLayout rootView,
      ConstraintLayout contentView, ImageView iv, View line, TextView tvContent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iv = iv;
    this.line = line;
    this.tvContent = tvContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BasePatrolTaskSelectItemChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since attachment is done by addView after
   * inflation.
   */
  public static BasePatrolTaskSelectItemChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_patrol_task_select_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasePatrolTaskSelectItemChildBinding bind(View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the content view.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // The earlier cast runs before this first lookup, so a root of the wrong type throws
      // ClassCastException even when children are missing. If iv and line exist but tvContent does
      // not, the break leaves id = R.id.tvContent.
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new BasePatrolTaskSelectItemChildBinding((ConstraintLayout) rootView, contentView, iv,
          line, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
