/*
 * Binds the document reference detail layout, whose root is a NestedScrollView, to typed fields
 * for a RecyclerView, a divider view and eight text views. Both inflate overloads create the tree
 * and pass its root to bind. bind finds each required child beneath that root in a fixed order,
 * then either returns the binding or throws a NullPointerException naming the first child absent.
 * The fields are final and set once in the private constructor, so a binding always refers to a
 * single inflated tree.
 */
package com.dravivia.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.doc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoDocReferenceDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAddrUrl;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFileLabel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInsertDb;

  @NonNull
  public final TextView tvKeyWord;

  @NonNull
  public final TextView tvRefSpecies;

  @NonNull
  public final TextView tvTitle;

  private InfoDocReferenceDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rv, @NonNull View topDivider, @NonNull TextView tvAddrUrl,
      @NonNull TextView tvDes, @NonNull TextView tvFileLabel, @NonNull TextView tvInfo,
      @NonNull TextView tvInsertDb, @NonNull TextView tvKeyWord, @NonNull TextView tvRefSpecies,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.topDivider = topDivider;
    this.tvAddrUrl = tvAddrUrl;
    this.tvDes = tvDes;
    this.tvFileLabel = tvFileLabel;
    this.tvInfo = tvInfo;
    this.tvInsertDb = tvInsertDb;
    this.tvKeyWord = tvKeyWord;
    this.tvRefSpecies = tvRefSpecies;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDocReferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDocReferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a non-null parent only supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.info_doc_reference_detail, parent, false);
    // attachToParent true requires a non-null parent, which then receives the root before it is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDocReferenceDetailBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one leaves the block
    // and is reported by name below.
    int id;
    // For example, if tvDes and tvTitle are both absent, the search stops at tvDes, id still holds
    // R.id.tvDes when the block is left, and only tvDes is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvAddrUrl;
      TextView tvAddrUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrUrl == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFileLabel;
      TextView tvFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLabel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInsertDb;
      TextView tvInsertDb = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertDb == null) {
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

      // Throws ClassCastException when the root is not a NestedScrollView, after all children were
      // found.
      return new InfoDocReferenceDetailBinding((NestedScrollView) rootView, rv, topDivider,
          tvAddrUrl, tvDes, tvFileLabel, tvInfo, tvInsertDb, tvKeyWord, tvRefSpecies, tvTitle);
    }
    // The resource name, of the form package:id/entry, makes the message identify the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
