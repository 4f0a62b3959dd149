/*
 * Gives typed access to the species_shorthand_add layout. inflate creates the view tree from that
 * layout and passes its root to bind, which resolves ten required children (an EditText, two
 * FrameLayouts, an ImageView, a RecyclerView and five TextViews) and stores them with the root.
 * The fields are final and set once in the private constructor, so a binding always refers to one
 * inflated tree, and inflating again yields a new, separate binding. Callers use getRoot for the
 * view to show and the public fields to read or update the children.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesShorthandAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final ImageView ivPeer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPeer;

  @NonNull
  public final TextView tvPeerLabel;

  private SpeciesShorthandAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flEdit, @NonNull ImageView ivPeer,
      @NonNull RecyclerView rv, @NonNull TextView tvAdd, @NonNull TextView tvLength,
      @NonNull TextView tvOk, @NonNull TextView tvPeer, @NonNull TextView tvPeerLabel) {
    this.rootView = rootView;
    this.et = et;
    this.flBottom = flBottom;
    this.flEdit = flEdit;
    this.ivPeer = ivPeer;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvLength = tvLength;
    this.tvOk = tvOk;
    this.tvPeer = tvPeer;
    this.tvPeerLabel = tvPeerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater has no container to build layout parameters for the root.
   * They are set only when the view is later added to one.
   */
  @NonNull
  public static SpeciesShorthandAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShorthandAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches. When attachToParent is true the view
    // is added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.species_shorthand_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so on a miss the labeled block exits with id still
   * naming the view that was not found. For example, a layout lacking tvOk but holding every view
   * checked before it reports the tvOk resource name.
   */
  @NonNull
  public static SpeciesShorthandAddBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ivPeer;
      ImageView ivPeer = ViewBindings.findChildViewById(rootView, id);
      if (ivPeer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPeer;
      TextView tvPeer = ViewBindings.findChildViewById(rootView, id);
      if (tvPeer == null) {
        break missingId;
      }

      id = R.id.tvPeerLabel;
      TextView tvPeerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerLabel == null) {
        break missingId;
      }

      return new SpeciesShorthandAddBinding((ConstraintLayout) rootView, et, flBottom, flEdit,
          ivPeer, rv, tvAdd, tvLength, tvOk, tvPeer, tvPeerLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
