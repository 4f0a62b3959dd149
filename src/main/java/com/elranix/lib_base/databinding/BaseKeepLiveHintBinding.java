/*
 * Wraps the base_keep_live_hint layout: a LinearLayoutCompat root with a nested
 * LinearLayoutCompat, a RecyclerView and two TextViews as required descendants. Either inflate
 * overload leads to bind, which resolves the four IDs in order. bind builds the binding only when
 * all four are found; otherwise it throws a NullPointerException carrying the full resource name
 * of the first missing ID.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseKeepLiveHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only from bind with four views that have already been found.
   */
  private BaseKeepLiveHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBottomView, @NonNull RecyclerView rv, @NonNull TextView tvBack,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llBottomView = llBottomView;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseKeepLiveHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not applied until a container
    // sets LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseKeepLiveHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayoutCompat root, which bind
    // casts below.
    View root = inflater.inflate(R.layout.base_keep_live_hint, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseKeepLiveHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // If llBottomView is present but tvBack and tvCancel are both absent, the error names
      // tvBack, the earlier of the two.
      id = R.id.llBottomView;
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException.
      return new BaseKeepLiveHintBinding((LinearLayoutCompat) rootView, llBottomView, rv, tvBack,
          tvCancel);
    }
    // Turns the numeric ID left by the failed lookup into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
