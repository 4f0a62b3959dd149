/*
 * Wraps the base_tree_node_item layout, a LinearLayoutCompat row holding a check box, an arrow
 * image inside a FrameLayout, and a name label. Both inflate overloads inflate and then call bind,
 * which finds the four children by ID in a fixed order. The holder is built only after every child
 * is found; otherwise bind throws with the missing ID's name.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseTreeNodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final FrameLayout flArrow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, so none of the four child fields can be null.
   */
  private BaseTreeNodeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull FrameLayout flArrow, @NonNull ImageView ivArrow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flArrow = flArrow;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTreeNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTreeNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation; with attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.base_tree_node_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTreeNodeItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Each found view is cast to its declared type on assignment, so an ID on a view of another
      // class raises ClassCastException rather than the missing-view error.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.flArrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or the cast throws.
      return new BaseTreeNodeItemBinding((LinearLayoutCompat) rootView, checkbox, flArrow, ivArrow,
          tvName);
    }
    // With checkbox present but flArrow absent, id still holds flArrow here, so its name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
