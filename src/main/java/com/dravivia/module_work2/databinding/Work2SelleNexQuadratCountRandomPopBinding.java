/*
 * Binds the R.layout.work2_vege_survey_quadrat_count_random_pop layout, whose FrameLayout root
 * holds a single RecyclerView exposed as rv. inflate builds the tree and forwards it to bind,
 * which resolves the one id and either returns the binding or throws.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2SelleNexQuadratCountRandomPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private Work2SelleNexQuadratCountRandomPopBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SelleNexQuadratCountRandomPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SelleNexQuadratCountRandomPopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is what gets bound; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.work2_vege_survey_quadrat_count_random_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SelleNexQuadratCountRandomPopBinding bind(@NonNull View rootView) {
    // With one view to find, no labeled block is needed: the id is looked up and, if it is absent,
    // the NullPointerException is thrown on the spot with the resource name.
    int id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException unless rootView is a FrameLayout.
    return new Work2SelleNexQuadratCountRandomPopBinding((FrameLayout) rootView, rv);
  }
}
