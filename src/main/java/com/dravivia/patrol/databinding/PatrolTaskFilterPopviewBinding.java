/*
 * Binds the single RecyclerView of the patrol_task_filter_popview layout to a typed field. The
 * inflate overloads build the tree and pass its root to bind, which finds the rv child, casts the
 * root to LinearLayoutCompat and builds the instance, or throws an exception naming the missing
 * id.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolTaskFilterPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  private PatrolTaskFilterPopviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolTaskFilterPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskFilterPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patrol_task_filter_popview, parent, false);
    // Inflation always passes attachToRoot false. The root is added by hand only when asked, and a
    // true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskFilterPopviewBinding bind(@NonNull View rootView) {
    // The child view is required; if missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new PatrolTaskFilterPopviewBinding((LinearLayoutCompat) rootView, rv);
    }
    // Reached only when rv was not found under the root; id is then R.id.rv, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
