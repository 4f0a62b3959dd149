/*
 * Binds the patrol_rankleval_parent_tab_item layout, whose root is itself the only bound view.
 * bind casts the root to TextView and stores it both as the root and as tv, so both refer to the
 * same object.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;

public final class PatrolRanklevalParentTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private PatrolRanklevalParentTabItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolRanklevalParentTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolRanklevalParentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patrol_rankleval_parent_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolRanklevalParentTabItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast. A root that is not a
    // TextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    return new PatrolRanklevalParentTabItemBinding((TextView) rootView, tv);
  }
}
