/*
 * Binds the base_fix_track_fragment layout, giving typed access to a start Button and a
 * RecyclerView inside a ConstraintLayout root. inflate builds the tree and defers to bind, which
 * finds both children by id and throws a NullPointerException naming the first one absent. The
 * binding sets no adapter or layout manager on the RecyclerView.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFixTrackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartFix;

  @NonNull
  public final RecyclerView rv;

  private BaseFixTrackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartFix, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnStartFix = btnStartFix;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFixTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFixTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fix_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFixTrackFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btnStartFix is checked before rv, so a layout lacking both reports btnStartFix.
      id = R.id.btnStartFix;
      Button btnStartFix = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartFix == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both children are non-null here, matching the @NonNull fields; only the root cast can
      // still fail.
      return new BaseFixTrackFragmentBinding((ConstraintLayout) rootView, btnStartFix, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
