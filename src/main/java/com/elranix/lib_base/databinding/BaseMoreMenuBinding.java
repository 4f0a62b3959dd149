/*
 * Binds the base_more_menu layout, whose LinearLayoutCompat root must contain one required
 * RecyclerView. Inflate delegates to bind, which either returns a binding holding both views or
 * throws.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseMoreMenuBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView rv;

  private BaseMoreMenuBinding(LinearLayoutCompat rootView, RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static BaseMoreMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseMoreMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds to the parent only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseMoreMenuBinding bind(View rootView) {
    int id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    // A missing rv ends binding here with a NullPointerException naming the ID. The root cast
    // below throws ClassCastException if the layout root is not a LinearLayoutCompat.
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BaseMoreMenuBinding((LinearLayoutCompat) rootView, rv);
  }
}
