/*
 * Binds the share settings screen, whose root is a NestedScrollView. It exposes two switches with
 * their label and description texts, plus a divider view. Each inflate call ends in bind, which
 * resolves all seven children in a fixed order before building the object. If any child is
 * missing, bind throws NullPointerException naming the first absent id, so the object is only ever
 * built complete.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectShareSetFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so the layout may declare any widget under this id. Its lookup below
   * needs no cast.
   */
  public final View lineShareSet;

  /**
   * The layout must declare an android.widget.Switch or a subclass here, otherwise the cast in
   * bind throws ClassCastException.
   */
  public final Switch swLive;

  public final Switch swMedia;

  public final TextView tvLiveSetDes;

  public final TextView tvLiveSetLabel;

  public final TextView tvMediaSetDes;

  public final TextView tvMediaSetLabel;

  private DjiairportProjectShareSetFragmentBinding(NestedScrollView rootView,
      View lineShareSet, Switch swLive, Switch swMedia,
      TextView tvLiveSetDes, TextView tvLiveSetLabel,
      TextView tvMediaSetDes, TextView tvMediaSetLabel) {
    this.rootView = rootView;
    this.lineShareSet = lineShareSet;
    this.swLive = swLive;
    this.swMedia = swMedia;
    this.tvLiveSetDes = tvLiveSetDes;
    this.tvLiveSetLabel = tvLiveSetLabel;
    this.tvMediaSetDes = tvMediaSetDes;
    this.tvMediaSetLabel = tvMediaSetLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DjiairportProjectShareSetFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DjiairportProjectShareSetFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that this root, not parent, is what bind receives. Parent is
    // touched only when attachToParent is true.
    View root = inflater.inflate(R.layout.djiairport_project_share_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DjiairportProjectShareSetFragmentBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lineShareSet;
      View lineShareSet = ViewBindings.findChildViewById(rootView, id);
      if (lineShareSet == null) {
        break missingId;
      }

      id = R.id.swLive;
      Switch swLive = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swLive == null) {
        break missingId;
      }

      id = R.id.swMedia;
      Switch swMedia = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swMedia == null) {
        break missingId;
      }

      id = R.id.tvLiveSetDes;
      TextView tvLiveSetDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSetDes == null) {
        break missingId;
      }

      id = R.id.tvLiveSetLabel;
      TextView tvLiveSetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSetLabel == null) {
        break missingId;
      }

      id = R.id.tvMediaSetDes;
      TextView tvMediaSetDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSetDes == null) {
        break missingId;
      }

      id = R.id.tvMediaSetLabel;
      TextView tvMediaSetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSetLabel == null) {
        break missingId;
      }

      // The root is cast last. A layout whose top view is not a NestedScrollView fails here with
      // ClassCastException after every child was found.
      return new DjiairportProjectShareSetFragmentBinding((NestedScrollView) rootView, lineShareSet,
          swLive, swMedia, tvLiveSetDes, tvLiveSetLabel, tvMediaSetDes, tvMediaSetLabel);
    }
    // id keeps the value of the failed lookup. If only tvMediaSetLabel is missing, the six earlier
    // checks pass and the message names tvMediaSetLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
