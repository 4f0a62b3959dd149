/*
 * Gives typed access to a layout with a LinearLayoutCompat root and two required children. Both
 * inflate overloads create the view tree and forward its root to bind. bind resolves the children
 * in order and returns a holder with final fields, or throws a NullPointerException naming the
 * first one missing.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemMapSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView tv;

  private MapItemMapSourceBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout fl,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.fl = fl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, the class bind casts the root to, so callers need no further
    // cast.
    return rootView;
  }

  @NonNull
  public static MapItemMapSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemMapSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent.
    // The optional attach happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.map_item_map_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemMapSourceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat makes this cast throw a
      // ClassCastException.
      return new MapItemMapSourceBinding((LinearLayoutCompat) rootView, fl, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
