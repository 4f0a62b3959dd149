/*
 * Wraps the views of the base_fragment_common_species_selector_header layout so callers reach them
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which looks up llType, rvHotSpecies and tvType under that root and
 * stores them with it. bind can also be called on its own for a tree inflated elsewhere. The
 * fields are final and set once, so a binding reflects the views present when bind ran.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFragmentCommonSpeciesSelectorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout llType;

  @NonNull
  public final RecyclerView rvHotSpecies;

  @NonNull
  public final TextView tvType;

  private BaseFragmentCommonSpeciesSelectorHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout llType, @NonNull RecyclerView rvHotSpecies,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llType = llType;
    this.rvHotSpecies = rvHotSpecies;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentCommonSpeciesSelectorHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentCommonSpeciesSelectorHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.base_fragment_common_species_selector_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentCommonSpeciesSelectorHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.llType;
      RelativeLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rvHotSpecies;
      RecyclerView rvHotSpecies = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSpecies == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new BaseFragmentCommonSpeciesSelectorHeaderBinding((LinearLayoutCompat) rootView,
          llType, rvHotSpecies, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
