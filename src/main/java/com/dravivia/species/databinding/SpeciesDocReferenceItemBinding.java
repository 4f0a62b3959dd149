/*
 * Wraps the species_doc_reference_item layout, whose root is a LinearLayout, with final fields for
 * one plain View and five TextViews. Construction is private, and both inflate paths end in bind.
 * bind checks each of the six ids in turn and builds the binding only when every one resolves.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesDocReferenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKeyWord;

  @NonNull
  public final TextView tvRefSpecies;

  @NonNull
  public final TextView tvTitle;

  private SpeciesDocReferenceItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvDes, @NonNull TextView tvInfo, @NonNull TextView tvKeyWord,
      @NonNull TextView tvRefSpecies, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvKeyWord = tvKeyWord;
    this.tvRefSpecies = tvRefSpecies;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller gets an unattached root
   * from getRoot.
   */
  @NonNull
  public static SpeciesDocReferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesDocReferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.species_doc_reference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, so the root itself never matches an
   * id. Example: with tvKeyWord missing, line, tvDes and tvInfo resolve, and the break leaves id
   * equal to R.id.tvKeyWord. The exception message carries that id's resource name, and
   * tvRefSpecies and tvTitle are never looked up.
   */
  @NonNull
  public static SpeciesDocReferenceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvKeyWord;
      TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
        break missingId;
      }

      id = R.id.tvRefSpecies;
      TextView tvRefSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvRefSpecies == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpeciesDocReferenceItemBinding((LinearLayout) rootView, line, tvDes, tvInfo,
          tvKeyWord, tvRefSpecies, tvTitle);
    }
    // Reached only through a break, so id here is always the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
