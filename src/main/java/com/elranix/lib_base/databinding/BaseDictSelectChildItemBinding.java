/*
 * Binds the base_dict_select_child_item layout: a ConstraintLayout root holding a check ImageView,
 * a plain View named line and a name TextView. Callers get an instance from inflate, which
 * inflates detached, optionally adds the root to parent and delegates to bind, or they call bind
 * on a view they already have. bind looks up the three children in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDictSelectChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxCheck;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private BaseDictSelectChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxCheck, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.boxCheck = boxCheck;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDictSelectChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDictSelectChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dict_select_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDictSelectChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.boxCheck;
      ImageView boxCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (boxCheck == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so any view class with this id is accepted without a cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new BaseDictSelectChildItemBinding((ConstraintLayout) rootView, boxCheck, line,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
